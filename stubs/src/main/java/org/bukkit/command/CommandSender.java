package org.bukkit.command;

/** Stands in for the server API's command sender: a player or the console. */
public interface CommandSender {

	void sendMessage(String message);
}
