/*
 * Lets players trade inventory items for experience levels and buy items back with levels, using a
 * table of level values keyed by material id that is loaded from config when the plugin is
 * enabled. onEnable fills the shared values map, and every command path reads it, so commands
 * depend on onEnable having run first. /transmute with no arguments reports the possible trades,
 * /transmute name turns one item into levels, /transmute exp name spends levels on one item, and
 * /transmuteList prints the whole table.
 */
package com.gmail.jacobonfire.plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpTransmuter extends JavaPlugin {

	/**
	 * Keys are numeric material ids as strings, and each value is cast to Integer wherever it is
	 * read.
	 */
	private Map<String, Object> values;

	@Override
	public void onEnable() {
		// Defaults are written only when no config file exists, so an edited file is never
		// overwritten.
		File f = new File(this.getDataFolder(), "config.yml");
		if (!f.exists()) {
			// Default level values, keyed by material id
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("264", 12);
			data.put("266", 3);
			this.getConfig().createSection("materialsAndValues", data);
			this.saveConfig();
		}
		// getValues(false) reads only the direct children of the section, one entry per material
		// id.
		values = this.getConfig().getConfigurationSection(
				"materialsAndValues").getValues(false);
		this.getLogger().info("ExpTransmuter enabled.");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (command.getName().equalsIgnoreCase("transmute")
				&& sender instanceof Player && args.length == 0) {
			Player player = (Player) sender;
			ArrayList<Integer> materialConversions = getMaterialConversions(player);
			for (Integer i : materialConversions) {
				player.sendMessage(ChatColor.YELLOW
						+ "You can convert your "
						+ Material.getMaterial(i).toString()
						+ " into "
						+ values.get(Integer.toString(i))
						+ " levels of experience.");
			}
			if (materialConversions.isEmpty()) {
				player.sendMessage(ChatColor.YELLOW
						+ "You have no materials to transmute into experience.");
			} else {
				player.sendMessage(ChatColor.YELLOW
						+ "To convert a material into experience, "
						+ "use /transmute [material_name]");
			}
			// Lists materials whose level value is at most the player's current level.
			ArrayList<Material> expConversions = getExperienceConversions(player);
			if (expConversions.isEmpty()) {
				player.sendMessage(ChatColor.AQUA
						+ "You don't have enough experience for any "
						+ "transmutations.");
			} else {
				String result = ChatColor.AQUA
						+ "You can transmute your experience into ";
				for (Material m : expConversions) {
					result += (m.name() + ChatColor.AQUA + "("
							+ values.get(Integer.toString(m.getId())) + "), ");
				}
				// Drops the trailing ", " after the last entry, so "...(12), GOLD(3), " ends as
				// "...(12), GOLD(3)".
				result = result.substring(0,
						result.length() - 2);
				result += ".";
				player.sendMessage(result);
				player.sendMessage(ChatColor.AQUA
						+ "To transmute experience into a new material"
						+ " use /transmute exp [material_name]");
			}
			return true;
		}
		// Reached only with at least one argument, because the no-argument case has already
		// returned.
		if (command.getName().equalsIgnoreCase("transmute")
				&& sender instanceof Player) {
			Player player = (Player) sender;
			if (args[0].equalsIgnoreCase("exp")) {
				// An unknown name makes getMaterial return null, and a missing second argument or
				// a material with no entry also throws; the catch below handles all of these.
				try {
					Material material = Material.getMaterial(args[1]
							.toUpperCase());
					Integer value = (Integer) values.get(Integer
							.toString(material.getId()));
					if (player.getLevel() < value)
						return true;
					// addItem returns the leftovers it could not place, so a non-empty result
					// means the inventory was full and no levels are taken.
					if (!player.getInventory().addItem(
							new ItemStack(material, 1)).isEmpty())
						return true;
					player.sendMessage(ChatColor.AQUA + "Transmuting " + value
							+ " levels into " + material + "...");
					// Levels are deducted only after the item has been placed.
					player.setLevel(player.getLevel() - value);
					return true;
				} catch (Exception e) {
					player.sendMessage("You can't do that.");
					return true;
				}
			} else {
				try {
					Material material = Material.getMaterial(args[0]
							.toUpperCase());
					Integer value = (Integer) values.get(Integer
							.toString(material.getId()));
					if (!player.getInventory().contains(material))
						return true;
					String msg = ChatColor.YELLOW + "Transmuting " + material
							+ " into " + value + " level";
					// With value 12 the message ends "12 levels.", and with value 1 it ends "1
					// level.".
					if (value > 1) {
						msg += "s.";
					} else {
						msg += ".";
					}
					player.sendMessage(msg);
					// Grants the levels first, then removes a single item from whatever stacks
					// hold it.
					player.setLevel(player.getLevel() + value);
					player.getInventory().removeItem(
							new ItemStack(material, 1));
					return true;
				} catch (Exception e) {
					player.sendMessage("You can't do that.");
					return true;
				}
			}
		}
		// Works for non-player senders too.
		if (command.getName().equalsIgnoreCase("transmuteList")) {
			String list = ChatColor.ITALIC + "";
			Set<String> keySet = values.keySet();
			for (String s : keySet) {
				Integer value = (Integer) values.get(s);
				list += ("\n" + Material.getMaterial(Integer.parseInt(s))
						+ ": " + value + " level");
				if (value > 1) {
					list += "s...";
				} else {
					list += ("...");
				}
			}
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(list);
			} else {
				// Console senders get the list on standard output.
				System.out.print(list);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the ids from the table that appear anywhere in the player's inventory, in key-set
	 * order.
	 */
	private ArrayList<Integer> getMaterialConversions(Player p) {
		Set<String> keySet = values.keySet();
		ArrayList<Integer> list = new ArrayList<Integer>();
		PlayerInventory inventory = p.getInventory();
		for (String s : keySet) {
			int materialNum = Integer.parseInt(s);
			if (inventory.contains(materialNum))
				list.add(materialNum);
		}
		return list;
	}

	private ArrayList<Material> getExperienceConversions(Player player) {
		int level = player.getLevel();
		Set<String> keySet = values.keySet();
		ArrayList<Material> list = new ArrayList<Material>();
		for (String s : keySet) {
			Integer value = (Integer) values.get(s);
			// For example, at level 5 with the default table only id 266 (value 3) qualifies.
			if (level >= value)
				list.add(Material.getMaterial(Integer.parseInt(s)));
		}
		return list;
	}

}
