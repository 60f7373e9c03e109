package org.bukkit;

/** Stands in for the server API's chat colours, read as their codes. */
public enum ChatColor {
	YELLOW, AQUA, ITALIC;

	@Override
	public String toString() {
		return "\u00A7" + "ebo".charAt(ordinal());
	}
}
