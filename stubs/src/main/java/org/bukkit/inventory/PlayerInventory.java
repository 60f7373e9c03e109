package org.bukkit.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** Stands in for the server API's player inventory: items held, up to 36 stacks of 64. */
public class PlayerInventory {

	private final Map<Material, Integer> counts = new HashMap<Material, Integer>();

	public boolean contains(Material material) {
		return counts.containsKey(material);
	}

	public boolean contains(int materialId) {
		return contains(Material.getMaterial(materialId));
	}

	public Map<Integer, ItemStack> addItem(ItemStack item) {
		counts.merge(item.type, item.amount, Integer::sum);
		if (counts.values().stream().mapToInt(count -> (count + 63) / 64).sum() <= 36)
			return Collections.emptyMap();
		// Unlike Bukkit, which keeps the part that fits, this stub refuses an overflowing stack
		// whole.
		removeItem(item);
		return Collections.singletonMap(0, item);
	}

	public void removeItem(ItemStack item) {
		if (counts.merge(item.type, -item.amount, Integer::sum) <= 0)
			counts.remove(item.type);
	}
}
