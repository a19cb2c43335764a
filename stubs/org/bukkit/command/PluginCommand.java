/* Stand-in for Bukkit's org.bukkit.command.PluginCommand: a command of plugin.yml, handed to its executor. */
package org.bukkit.command;

public class PluginCommand extends Command {
	CommandExecutor executor;

	public PluginCommand(final String name) {
		super(name);
	}

	public void setExecutor(final CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * This calls the executor directly, with no plugin.yml permission test and no usage message on
	 * false, unlike Bukkit.
	 */
	public boolean execute(final CommandSender sender, final String label, final String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
