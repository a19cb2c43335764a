/*
 * Runs the plugin whole through the stub ConsoleServer: each test scripts join and slash-command
 * lines, then checks the messages players receive, in printed order, or the YAML files left under
 * plugins/Hug. The folder is wiped before each test, but files carry over between runs inside one
 * test, so a config written or saved by one run is what the next run loads.
 */
package de.torvetix.Hug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HugTest {
	final Path folder = Path.of("plugins/Hug");

	@BeforeEach
	void emptyPlugins() throws IOException {
		if (Files.exists(folder))
		{
			// Reverse order deletes each file before its folder, since File.delete leaves a
			// non-empty folder in place.
			Files.walk(folder).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	List<String> run(final String... lines) throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The lines become one newline-joined script; with no lines the reader ends at once, so
		// run() only enables and then disables the plugin.
		ConsoleServer.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true));
		return out.toString().lines().toList();
	}

	void write(final String path, final String text) throws IOException {
		// Parent folders are created first because nested paths such as Lib/Lang/EN.yml need them.
		Files.createDirectories(folder.resolve(path).getParent());
		Files.writeString(folder.resolve(path), text);
	}

	@Test
	void enableFillsConfigKeepsItsValuesAndWritesTheLanguageItNames() throws Exception {
		write("config.yml", "Settings:\n  SlapDamage: 3\n  Language: DE\n");
		run();
		final String config = Files.readString(folder.resolve("config.yml"));
		// The value already in the file (SlapDamage 3) must survive while the missing settings are
		// added with their defaults.
		assertTrue(config.contains("SlapDamage: 3") && config.contains("UseSlapCommand: false") && config.contains("SlapCoolDownInSeconds: 60"), config);
		assertTrue(Files.readString(folder.resolve("Lib/Lang/DE.yml")).contains("sender_msg: You hugged %PLAYER%!"));
	}

	@Test
	void enableUsesAnExistingLanguageFile() throws Exception {
		write("Lib/Lang/EN.yml", "Messages:\n  hug:\n    sender_msg: Du umarmst %PLAYER%\n    target_msg: '%PLAYER% umarmt dich'\n");
		// Bob lacks hug.hug yet still receives the target message, and Carol never joined, so she
		// counts as offline.
		assertEquals(List.of("[Alice] Du umarmst Bob", "[Bob] Alice umarmt dich", "[Alice] Carol is offline!"),
				run("join Alice hug.hug", "join Bob", "Alice /hug Bob", "Alice /hug Carol"));
	}

	@Test
	void hugReachesTargetOrAllElseSaysWhy() throws Exception {
		// hug.* passes the hug check for Alice while Bob's hug.kiss alone does not; hug all
		// reaches every joined player, the sender included, in join order.
		assertEquals(List.of(
				"[Alice] You hugged Bob!", "[Bob] You get hugged by Alice!",
				"[Alice] You get hugged by Carol!", "[Bob] You get hugged by Carol!", "[Carol] You get hugged by Carol!",
				"[Alice] Dave is offline!",
				"[Alice] Not enough args!",
				"[Bob] You don't have the permissions to use this command."),
				run("join Alice hug.*", "join Bob hug.kiss", "join Carol hug.hug",
						"Alice /hug Bob", "Carol /hug all", "Alice /hug Dave", "Alice /hug", "Bob /hug Alice"));
	}

	@Test
	void otherCommandsSendTheirOwnMessages() throws Exception {
		assertEquals(List.of(
				"[Alice] You hugged Bob back!", "[Bob] Alice hugged you back!",
				"[Alice] You kissed Bob!", "[Bob] You got a gentle kiss by Alice!",
				"[Alice] You kissed Bob back!", "[Bob] Alice kissed you back!",
				"[Alice] You slapped Bob! back", "[Bob] You got slapped back by Alice!"),
				run("join Alice hug.rehug hug.kiss hug.rekiss hug.reslap", "join Bob",
						"Alice /rehug Bob", "Alice /kiss Bob", "Alice /rekiss Bob", "Alice /reslap Bob"));
	}

	@Test
	void slapFollowsItsSettings() throws Exception {
		// No config file exists yet, so slapping is off and even a player with hug.slap is
		// refused.
		assertEquals(List.of("[Alice] You don't have the permissions to use this command."), run("join Alice hug.slap", "join Bob", "Alice /slap Bob"));
		write("config.yml", "Settings:\n  UseSlapCommand: true\n  SlapDamage: 2\n");
		// Bob starts at health 20 and loses SlapDamage 2, giving 18.0; the second slap falls
		// inside the default cooldown and is refused.
		assertEquals(List.of("[Alice] You slapped Bob!", "[Bob] You got a slap by Alice!", "[Bob] health 18.0", "[Alice] Slap still cool down!"),
				run("join Alice hug.slap", "join Bob", "Alice /slap Bob", "Alice /slap Bob"));
		write("config.yml", "Settings:\n  UseSlapCommand: true\n  SlapCoolDownInSeconds: 0\n");
		// With a cooldown of 0 both slaps go through, and with SlapDamage left out the expected
		// health stays 20.0 after each.
		assertEquals(List.of("[Bob] health 20.0", "[Bob] health 20.0"),
				run("join Alice hug.slap", "join Bob", "Alice /slap Bob", "Alice /slap Bob").stream().filter(line -> line.contains("health")).toList());
	}
}
