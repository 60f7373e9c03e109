package org.bukkit.command;

/** Stands in for the server API's command: its plugin.yml name. */
public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
