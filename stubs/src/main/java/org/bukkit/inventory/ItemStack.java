package org.bukkit.inventory;

import org.bukkit.Material;

/** Stands in for the server API's item stack: an amount of one material. */
public class ItemStack {

	final Material type;
	final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
}
