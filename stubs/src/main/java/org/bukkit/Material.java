package org.bukkit;

/** Stands in for the server API's materials: a few items and their ids. */
public enum Material {
	COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
