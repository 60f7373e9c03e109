package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/** Stands in for the server API's plug-in base class: its data folder, config.yml and logger. */
public abstract class JavaPlugin {

	File dataFolder;
	private ConfigurationSection config;

	public File getDataFolder() {
		return dataFolder;
	}

	public ConfigurationSection getConfig() {
		if (config == null) {
			try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
				config = new ConfigurationSection(new Yaml().<Map<?, ?>>load(in));
			} catch (IOException e) {
				// A missing or unreadable file gives an empty config here; Bukkit would also take
				// the jar's config.yml as defaults.
				config = new ConfigurationSection(new HashMap<String, Object>());
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try (Writer out = new FileWriter(new File(dataFolder, "config.yml"))) {
			new Yaml().dump(getConfig().getValues(false), out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
