/*
 * Handles the rekiss command. It requires hug.rekiss or hug.* and exactly one argument naming an
 * online player. Both the sender and that player receive a language text in which %PLAYER% holds
 * the other side's name, and error texts cover missing permissions, offline names and wrong
 * argument counts.
 */
package de.torvetix.Hug.Commands;

import de.torvetix.Hug.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RekissCommand implements CommandExecutor {

	FileConfiguration lang;

	Main Plugin;

	public RekissCommand(final FileConfiguration lang,final Main plugin) {
		Plugin = plugin;
		this.lang = lang;

	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

		if (cmd.getLabel().equalsIgnoreCase("rekiss"))
		{
			// hug.* acts as a catch-all granting this command alongside the specific node.
			if (!sender.hasPermission("hug.rekiss") && !sender.hasPermission("hug.*"))
			{
				sender.sendMessage(lang.getString("Messages.err_no_perms_msg"));
			}
			else if (args.length == 1)
			{
				final Player target = Bukkit.getPlayer(args[0]);
				if (target == null)
				{
					// The typed argument fills the placeholder because the lookup found no player.
					sender.sendMessage(lang.getString("Messages.err_user_offline_msg").replace("%PLAYER%", args[0]));
				}
				else
				{
					sender.sendMessage(lang.getString("Messages.rekiss.sender_msg").replace("%PLAYER%", target.getName()));
					target.sendMessage(lang.getString("Messages.rekiss.target_msg").replace("%PLAYER%", sender.getName()));
				}

			}
			else if (args.length != 1)
			{
				sender.sendMessage(lang.getString("Messages.err_need_args_msg"));

			}
			// Every path inside the matching label returns true, so Bukkit never adds its usage
			// text here.
			return true;

		}
		return false;
	}
}
