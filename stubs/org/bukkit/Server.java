/* Stand-in for Bukkit's org.bukkit.Server: holds the online players by name. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();

	/**
	 * This returns nothing and skips the console, while Bukkit's version returns the number of
	 * recipients.
	 */
	public void broadcastMessage(final String message) {
		for (final Player player : players.values())
		{
			player.sendMessage(message);
		}
	}
}
