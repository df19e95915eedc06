// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerQuitEvent(Player getPlayer) {

	public void setQuitMessage(String message) {
		// Stores into a shared static, not the event, unlike Bukkit.
		org.bukkit.Bukkit.message = message;
	}
}
