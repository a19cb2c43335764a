/* Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: reads plugin.yml from the classpath for the plugin's
   name and commands; config.yml lives in plugins/<name>/ below the working folder. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	final Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	final File configFile = new File(new File("plugins", (String) description.get("name")), "config.yml");
	final Map<String, PluginCommand> commands = new HashMap<>();
	FileConfiguration config;

	public JavaPlugin() {
		for (final Object name : ((Map<?, ?>) description.get("commands")).keySet())
		{
			commands.put((String) name, new PluginCommand((String) name));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, the jar's own config.yml is not loaded as defaults; only the file on disk
		// is read.
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try
		{
			getConfig().save(configFile);
		}
		catch (final IOException e)
		{
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(final String name) {
		return commands.get(name);
	}
}
