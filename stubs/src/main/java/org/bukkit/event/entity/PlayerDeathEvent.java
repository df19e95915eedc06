// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public record PlayerDeathEvent(Player getEntity) {

	public void setDeathMessage(String message) {
		// Stores into a shared static, not the event, unlike Bukkit.
		org.bukkit.Bukkit.message = message;
	}
}
