/* Stand-in for Bukkit's org.bukkit.Bukkit: the server that ConsoleServer runs, and its online players. */
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * This is an exact, case-sensitive lookup, while Bukkit also matches name prefixes and ignores
	 * case.
	 */
	public static Player getPlayer(final String name) {
		return server.players.get(name);
	}
}
