package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** Stands in for the server API's player: a level, an inventory, and messages on standard output. */
public class Player implements CommandSender {

	private int level;
	private final PlayerInventory inventory = new PlayerInventory();

	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(message.replaceAll("\u00A7.", ""));
	}
}
