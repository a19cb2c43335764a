/* Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration: loads a YAML file; a missing file loads empty. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(final File file) {
		final YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
		{
			try (Reader reader = new FileReader(file))
			{
				final Map<String, Object> values = new Yaml().load(reader);
				if (values != null)
				{
					config.values = values;
				}
			}
			catch (final IOException e)
			{
				// Bukkit logs a failed load and returns the empty configuration instead of
				// throwing.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
