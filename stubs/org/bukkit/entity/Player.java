/* Stand-in for Bukkit's org.bukkit.entity.Player: a player at the console server, whose messages are printed as [NAME] message. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	final List<String> permissions;
	final PrintStream out;
	double health = 20;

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

	/**
	 * Only listed names count here, while Bukkit also grants ops and the permission defaults in
	 * plugin.yml.
	 */
	public boolean hasPermission(final String permission) {
		return permissions.contains(permission);
	}

	/* Prints the health left, as [NAME] health 18.0. */
	public void damage(final double amount) {
		health -= amount;
		out.println("[" + name + "] health " + health);
	}
}
