/* Stand-in for Bukkit's org.bukkit.command.Command. */
package org.bukkit.command;

public abstract class Command {
	/**
	 * Keeps only a label, unlike Bukkit's Command, which also keeps a name, aliases, description
	 * and usage.
	 */
	final String label;

	protected Command(final String name) {
		label = name;
	}

	public String getLabel() {
		return label;
	}
}
