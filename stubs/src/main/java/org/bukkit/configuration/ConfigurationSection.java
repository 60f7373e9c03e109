package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the server API's configuration: values under string keys. */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public ConfigurationSection(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet())
			this.values.put(String.valueOf(e.getKey()), e.getValue());
	}

	public void createSection(String path, Map<?, ?> values) {
		this.values.put(path, values);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object section = values.get(path);
		return section instanceof Map ? new ConfigurationSection((Map<?, ?>) section) : null;
	}

	/**
	 * deep is ignored in this stub, unlike Bukkit, which then also lists nested keys.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<String, Object>(values);
	}
}
