/*
 * Plugin entry point. On enable it makes sure config.yml holds every setting, then loads the
 * language file the config names, fills in English defaults and writes that file if it does not
 * yet exist. It then registers the six command executors, all sharing that one language
 * configuration. loadConfig must run before loadLanguage because the language code is read from
 * the config.
 */
package de.torvetix.Hug;

import de.torvetix.Hug.Commands.HugCommand;
import de.torvetix.Hug.Commands.KissCommand;
import de.torvetix.Hug.Commands.RehugCommand;
import de.torvetix.Hug.Commands.RekissCommand;
import de.torvetix.Hug.Commands.ReslapCommand;
import de.torvetix.Hug.Commands.SlapCommand;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		loadConfig();
		loadLanguage();
	}

	@Override
	public void onDisable() {
	}

	public void loadConfig() {
		// Rereads config.yml from disk before defaults are added, so edits made while the server
		// was stopped are picked up.
		reloadConfig();
		getConfig().addDefault("Settings.UseSlapCommand", false);
		getConfig().addDefault("Settings.SlapDamage", 0);
		getConfig().addDefault("Settings.Language", "EN");
		getConfig().addDefault("Settings.SlapCoolDownInSeconds", 60);
		// copyDefaults followed by saveConfig writes any missing setting into config.yml and
		// leaves values already present unchanged.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public void loadLanguage() {
		final String localconf = getConfig().getString("Settings.Language");

		// The path is relative to the server's working directory; Settings.Language EN resolves to
		// plugins/Hug/Lib/Lang/EN.yml.
		final File language = new File("plugins/Hug/Lib/Lang/", localconf + ".yml");
		// A missing file yields an empty configuration, so every message lookup then falls back to
		// the defaults added below.
		final FileConfiguration lang = YamlConfiguration.loadConfiguration(language);

		lang.addDefault("Messages.hug.sender_msg", "You hugged %PLAYER%!");
		lang.addDefault("Messages.hug.target_msg", "You get hugged by %PLAYER%!");

		lang.addDefault("Messages.rehug.sender_msg", "You hugged %PLAYER% back!");
		lang.addDefault("Messages.rehug.target_msg", "%PLAYER% hugged you back!");

		lang.addDefault("Messages.slap.sender_msg", "You slapped %PLAYER%!");
		lang.addDefault("Messages.slap.target_msg", "You got a slap by %PLAYER%!");

		lang.addDefault("Messages.reslap.sender_msg", "You slapped %PLAYER%! back");
		lang.addDefault("Messages.reslap.target_msg", "You got slapped back by %PLAYER%!");

		lang.addDefault("Messages.kiss.sender_msg", "You kissed %PLAYER%!");
		lang.addDefault("Messages.kiss.target_msg", "You got a gentle kiss by %PLAYER%!");

		lang.addDefault("Messages.rekiss.sender_msg", "You kissed %PLAYER% back!");
		lang.addDefault("Messages.rekiss.target_msg", "%PLAYER% kissed you back!");

		lang.addDefault("Messages.err_slap_cooldown_msg", "Slap still cool down!");
		lang.addDefault("Messages.err_user_offline_msg", "%PLAYER% is offline!");
		lang.addDefault("Messages.err_need_args_msg", "Not enough args!");
		lang.addDefault("Messages.err_no_perms_msg", "You don't have the permissions to use this command.");
		lang.options().copyDefaults(true);
		// An existing file is left as it is, so keys it lacks are served from the in-memory
		// defaults but are not written into it.
		if (!language.exists()) {
			try
			{
				lang.save(language);
				System.out.println("Language " + localconf + " saved");
			}
			catch (final IOException e)
			{
				// A save failure is only printed; the commands still run from the in-memory
				// defaults.
				System.out.println("Can't save the Language");

			}

		}
		// Each executor receives the same lang object plus this plugin, which SlapCommand uses to
		// read its settings.
		this.getCommand("hug").setExecutor(new HugCommand(lang,this));
		this.getCommand("rehug").setExecutor(new RehugCommand(lang,this));
		this.getCommand("slap").setExecutor(new SlapCommand(lang,this));
		this.getCommand("reslap").setExecutor(new ReslapCommand(lang,this));
		this.getCommand("kiss").setExecutor(new KissCommand(lang,this));
		this.getCommand("rekiss").setExecutor(new RekissCommand(lang,this));
	}
}
