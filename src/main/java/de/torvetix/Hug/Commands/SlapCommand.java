/*
 * Handles the slap command, which follows the other one-target commands but is also gated by a
 * config switch. It enforces a per-sender cooldown and deals configured damage to the target. The
 * cooldown map is held by this executor instance and is not saved anywhere, so it starts empty
 * whenever a new executor is created.
 */
package de.torvetix.Hug.Commands;

import de.torvetix.Hug.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SlapCommand implements CommandExecutor {

	FileConfiguration lang;

	Main Plugin;

	/**
	 * Time of each sender's last successful slap in epoch milliseconds, keyed by sender name.
	 */
	final Map<String, Long> lastSlaps = new HashMap<>();

	public SlapCommand(final FileConfiguration lang,final Main plugin) {
		Plugin = plugin;
		this.lang = lang;
	
	}

	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

		if (cmd.getLabel().equalsIgnoreCase("slap"))
		{
			// && binds tighter than ||, so when Settings.UseSlapCommand is false everyone gets the
			// no-permission text regardless of permissions.
			if (!sender.hasPermission("hug.slap") && !sender.hasPermission("hug.*") || !Plugin.getConfig().getBoolean("Settings.UseSlapCommand"))
			{
				sender.sendMessage(lang.getString("Messages.err_no_perms_msg"));
			}
			else if (args.length == 1)
			{
				final Player target = Bukkit.getPlayer(args[0]);
				// A sender with no entry defaults to 0 and passes. With a 60-second setting the
				// limit is 60000 ms, so a retry 30000 ms after a slap is refused; a setting of 0
				// disables the wait. The cooldown is checked before the target, so it is reported
				// even for an offline name.
				if (System.currentTimeMillis() - lastSlaps.getOrDefault(sender.getName(), 0L) < Plugin.getConfig().getDouble("Settings.SlapCoolDownInSeconds") * 1000)
				{
					sender.sendMessage(lang.getString("Messages.err_slap_cooldown_msg"));
				}
				else if (target == null)
				{
					sender.sendMessage(lang.getString("Messages.err_user_offline_msg").replace("%PLAYER%", args[0]));
				}
				else
				{
					sender.sendMessage(lang.getString("Messages.slap.sender_msg").replace("%PLAYER%", target.getName()));
					target.sendMessage(lang.getString("Messages.slap.target_msg").replace("%PLAYER%", sender.getName()));
					target.damage(Plugin.getConfig().getDouble("Settings.SlapDamage"));
					// Recording the time only here means refused or failed attempts do not restart
					// the cooldown.
					lastSlaps.put(sender.getName(), System.currentTimeMillis());
				}

			}
			else if (args.length != 1)
			{
				sender.sendMessage(lang.getString("Messages.err_need_args_msg"));

			}
			return true;
		}

		return false;
	}
}
