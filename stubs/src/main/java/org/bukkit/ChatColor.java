package org.bukkit;

/** Stands in for the server API's chat colours: each reads as its code, the section sign and a letter. */
public enum ChatColor {
	YELLOW, AQUA, ITALIC;

	@Override
	public String toString() {
		return "\u00A7" + "ebo".charAt(ordinal());
	}
}
