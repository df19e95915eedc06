// Stand-in for Bukkit and its server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public enum Bukkit {
	SERVER;

	static Map<?, ?> description;
	static JavaPlugin plugin;
	static Listener listener;
	// The server's own message for this event.
	public static String message;

	public static void main(String[] args) throws Exception {
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		plugin.onEnable();
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			dispatch(console.nextLine());
		}
	}

	public static void dispatch(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = words.length < 2 ? null : new Player(words[1], words.length < 3 ? null : new Player(words[2], null));
		switch (words[0]) {
		case "join" -> fire(new PlayerJoinEvent(player), words[1] + " joined the game");
		case "quit" -> fire(new PlayerQuitEvent(player), words[1] + " left the game");
		case "kick" -> fire(new PlayerKickEvent(player), null);
		case "die" -> fire(new PlayerDeathEvent(player), words[1] + " died");
		default -> {
			String name = words[0].replaceFirst("^/", "");
			if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
				plugin.onCommand(permission -> !line.startsWith("/"), new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
			}
		}
		}
	}

	private static void fire(Object event, String serverMessage) throws Exception {
		message = serverMessage;
		for (Method handler : listener.getClass().getMethods()) {
			if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) {
				handler.invoke(listener, event);
			}
		}
		if (message != null) {
			SERVER.broadcastMessage(message);
		}
	}

	public static Bukkit getServer() {
		return SERVER;
	}

	public static Bukkit getPluginManager() {
		return SERVER;
	}

	/**
	 * Keeps only the last listener passed, replacing any earlier one, while Bukkit registers every
	 * listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		Bukkit.listener = listener;
	}

	public CommandSender getConsoleSender() {
		return permission -> true;
	}

	/**
	 * Prints to standard output and returns nothing, while Bukkit's sends the text to online
	 * players and the console and returns a count.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}
}
