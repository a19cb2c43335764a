/* Stand-in for the Minecraft server (the host): loads the plugin that plugin.yml names, enables it, then reads
   "join NAME [PERMISSION ...]" and "NAME /COMMAND [ARGS ...]" lines and prints what each player receives. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	public static void main(final String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(final BufferedReader in, final PrintStream out) throws Exception {
		final Map<String, Object> description = new Yaml().load(ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Bukkit.server = new Server();
		final JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		// Unlike a Bukkit server, nothing calls onLoad before onEnable.
		plugin.onEnable();
		String line;
		while ((line = in.readLine()) != null)
		{
			final String[] words = line.trim().split("\\s+");
			if (words.length < 2)
			{
				continue;
			}
			final String[] rest = Arrays.copyOfRange(words, 2, words.length);
			final PluginCommand command = plugin.getCommand(words[1].substring(1));
			final Player player = Bukkit.getPlayer(words[0]);
			if (words[0].equals("join"))
			{
				Bukkit.server.players.put(words[1], new Player(words[1], Arrays.asList(rest), out));
			}
			else if (!words[1].startsWith("/") || command == null || player == null)
			{
				out.println("Unknown player or command: " + line);
			}
			else
			{
				// Unlike Bukkit's PluginCommand.execute, this checks no plugin.yml permission and
				// prints no usage message when the executor returns false.
				command.execute(player, words[1].substring(1), rest);
			}
		}
		plugin.onDisable();
	}
}
