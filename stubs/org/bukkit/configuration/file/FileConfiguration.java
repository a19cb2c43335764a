/* Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: values by dotted path, read from and saved to YAML with SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Concrete here, while Bukkit's FileConfiguration is abstract and leaves YAML reading and writing
 * to YamlConfiguration.
 */
public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	/**
	 * Defaults sit flat under their whole dotted path, not nested into sections as Bukkit's
	 * addDefault does.
	 */
	final Map<String, Object> defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public String getString(final String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(final String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(final String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void addDefault(final String path, final Object value) {
		defaults.put(path, value);
	}

	/* Bukkit's options() object; here the configuration itself carries copyDefaults. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(final boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public void save(final File file) throws IOException {
		if (copyDefaults)
		{
			defaults.forEach((path, value) -> set(path, get(path)));
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file))
		{
			new Yaml(options).dump(values, writer);
		}
	}

	Object get(final String path) {
		final Object value = find(path);
		return value == null ? defaults.get(path) : value;
	}

	Object find(final String path) {
		Object node = values;
		for (final String key : path.split("\\."))
		{
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	void set(final String path, final Object value) {
		final String[] keys = path.split("\\.");
		Map<String, Object> node = values;
		for (int i = 0; i < keys.length - 1; i++)
		{
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
	}
}
