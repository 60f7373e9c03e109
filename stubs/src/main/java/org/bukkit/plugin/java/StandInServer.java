package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/** Stands in for the game server: enables the plug-in by its plugin.yml, then takes typed lines. */
public class StandInServer {

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				StandInServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		Player player = new Player();
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender sender = line.startsWith("/") ? player : console;
			String[] words = line.replaceFirst("^/", "").split(" ");
			String[] commandArgs = Arrays.copyOfRange(words, 1, words.length);
			if (sender == console && words[0].equals("give"))
				player.getInventory().addItem(new ItemStack(Material.valueOf(commandArgs[0].toUpperCase()),
						Integer.parseInt(commandArgs[1])));
			if (sender == console && words[0].equals("xp"))
				player.setLevel(player.getLevel() + Integer.parseInt(commandArgs[0]));
			// A false return sends the usage text as written, whereas Bukkit first replaces
			// <command> in it with the typed label.
			for (String name : commands.keySet())
				if (name.equalsIgnoreCase(words[0]) && !plugin.onCommand(sender, new Command(name), words[0], commandArgs))
					sender.sendMessage(commands.get(name).get("usage"));
		}
	}
}
