/*
 * Runs the plugin end to end through the Bukkit class: each test deletes the saved config,
 * captures standard output, starts the server, then feeds command and event lines through
 * dispatch. The result is all output since startup, banner included, matched against one regex.
 * The config path has to match the folder the server builds from plugin.yml's name.
 */
package me.m7md.cmsg;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Path.of("plugins/ChangeTheMsg/config.yml");

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Empty console input makes the console loop in Bukkit.main end at once instead of waiting
		// on the real standard input.
		System.setIn(InputStream.nullInputStream());
		Bukkit.main(null);
	}

	private String type(String... lines) throws Exception {
		for (String line : lines) {
			Bukkit.dispatch(line);
		}
		// Returns everything printed since start, so each regex opens with (?s).* to skip the
		// startup lines.
		return out.toString("UTF-8");
	}

	@Test
	public void startKeepsEditedConfigAndMessagesFollowIt() throws Exception {
		Files.writeString(config, Files.readString(config).replace("Join Msg?: true", "Join Msg?: false"));
		Bukkit.main(null);
		assertTrue(type("changethemsg reload", "join Al", "quit Al", "kick Al", "die Al Bo", "die Al").matches(
				"(?s).*Made by §bExampleAuthor.*Reloaded!\nAl joined the game\nAl §eleft\nAl §cwas kicked\nAl §7was slain by Bo\nAl died\n"));
	}

	@Test
	public void commandShowsHelpRefusesPlayersAndReloads() throws Exception {
		Files.writeString(config, "Enable Join Msg?: true\nJoin Msg: x");
		assertTrue(type("changethemsg", "/changethemsg reload", "join Al", "changethemsg reload", "join Al")
				.matches("(?s).*The Config.yml\n§e.*command.\nAl §ejoined\n§aYou Are Reload.*Reloaded!\nAl joined the game\n"));
	}
}
