/* Stand-in for Bukkit's org.bukkit.entity.Player: a player at the console server, whose messages are printed as [NAME] message. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	final List<String> permissions;
	final PrintStream out;

	public Player(final String name, final List<String> permissions, final PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public void sendMessage(final String message) {
		out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(final String permission) {
		return permissions.contains(permission);
	}
}
