// Stand-in for Bukkit's JavaPlugin and FileConfiguration.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public File configFile;
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Reads only the file when it exists, so keys missing from it give null here, while Bukkit
		// falls back on the bundled config.yml defaults.
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public record FileConfiguration(Map<?, ?> values) {

		public boolean getBoolean(String key) {
			return Boolean.TRUE.equals(values.get(key));
		}

		public String getString(String key) {
			return (String) values.get(key);
		}

		public FileConfiguration options() {
			return this;
		}

		// Defaults matter only when saving.
		public void copyDefaults(boolean copy) {
		}
	}
}
