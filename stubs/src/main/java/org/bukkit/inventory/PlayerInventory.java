package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** Stands in for the server API's player inventory: how many items of each material are held. */
public class PlayerInventory {

	private final Map<Material, Integer> counts = new HashMap<Material, Integer>();

	public boolean contains(Material material) {
		return counts.containsKey(material);
	}

	public boolean contains(int materialId) {
		return contains(Material.getMaterial(materialId));
	}

	public void addItem(ItemStack item) {
		counts.merge(item.type, item.amount, Integer::sum);
	}

	public void removeItem(ItemStack item) {
		if (counts.merge(item.type, -item.amount, Integer::sum) <= 0)
			counts.remove(item.type);
	}
}
