/*
 * Replaces the server's join, leave, kick and death announcements with broadcasts built from
 * config.yml text, and adds a reload command. On enable the class registers itself as the listener
 * for its own handlers and makes sure a config file exists. Each handler reads its own toggle and
 * the global "Enable The Plugin?" toggle fresh from the config on every event. Each then
 * broadcasts the player's name joined to colour-translated config text.
 */
package me.m7md.cmsg;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	
    
	@Override
	public void onEnable() {
	
	
	   
		
		Bukkit.getServer().getConsoleSender().sendMessage("   ");
    	Bukkit.getServer().getConsoleSender().sendMessage("§2§m===================§7{§aChangeTheMsg§7}§2§m===================");
	    Bukkit.getServer().getConsoleSender().sendMessage("          §fThe Plugin Made by §bExampleAuthor");
    	
    	Bukkit.getServer().getConsoleSender().sendMessage("§2§m===================§7{§aChangeTheMsg§7}§2§m===================");
		Bukkit.getServer().getConsoleSender().sendMessage("   ");
   
    	
    	
    	
   	// Registering this instance is what makes the @EventHandler methods below receive events;
   	// without it none of them run.
   	Bukkit.getPluginManager().registerEvents(this,  this);		
	
	getConfig().options().copyDefaults(true);
	
		
	
// Writes the bundled config.yml into the data folder only when no file is there yet, so existing
// edits are kept.
saveDefaultConfig();
	}
  
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("changethemsg")) {
        	// The permission gate covers every subcommand, so unauthorised senders do not even see
        	// the usage text.
        	if(sender.hasPermission("slashyt.admin")) {
        	
        	if (args.length == 0) {
    			sender.sendMessage("§ePlugin Made By §bExampleAuthor");
    			sender.sendMessage("§7§l/§6changethemsg reload §8§m--§r §aTo Reload The Config.yml");
    		
    			
    		}
        	
        	// Any other argument shape gets no reply, and the method still returns true so Bukkit
        	// prints no usage message.
        	if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
        		sender.sendMessage("§aYou Are Reload Config.yml!");
        		// Handlers call getConfig on each event, so reloaded values take effect from the
        		// next event on.
        		reloadConfig();
        		Bukkit.getServer().getConsoleSender().sendMessage("§aConfig.yml Was Reloaded!");
            		
        		
        		}

        	
        }
        	
        	else {
        		sender.sendMessage("§ePlugin Made By §bExampleAuthor");
        		sender.sendMessage("§cYou Don't Have Permission to execute this command.");

        		}
        	}

        	
			
		
		return true;
	
	}
	
	
    
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
	
		if(getConfig().getBoolean("Enable Leave Msg?") && getConfig().getBoolean("Enable The Plugin?")){
			// The text is the name, a space, then the translated message, e.g. "Steve" and "&ahas
			// left" give "Steve §ahas left"; clearing the quit message keeps the default from also
			// showing.
			Bukkit.getServer().broadcastMessage(p.getName() + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Leave Msg")));
			e.setQuitMessage(null);
	
		}
		
	}
	
	@EventHandler
		public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
	
		if(getConfig().getBoolean("Enable Join Msg?") && getConfig().getBoolean("Enable The Plugin?")){
			Bukkit.getServer().broadcastMessage(p.getName() + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Join Msg")));
			e.setJoinMessage(null);
	
		}
		
		
	}
	
		
		
		
		/**
		 * With ignoreCancelled, a kick cancelled by another plugin produces no broadcast.
		 */
		@EventHandler(ignoreCancelled = true)
		public void onKick(PlayerKickEvent e) {
			
				
				if(getConfig().getBoolean("Enable Kick Msg?") && getConfig().getBoolean("Enable The Plugin?")){
					Player p = e.getPlayer();
					Bukkit.getServer().broadcastMessage(p.getName() + " " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Kick Msg")));
					
			
				}
		
			}
		
		@EventHandler
		public void onPlayerDie(PlayerDeathEvent e) {
			
			// the custom message names the killer, so deaths without a player killer keep the default message
			if(getConfig().getBoolean("Enable Death Msg?") && getConfig().getBoolean("Enable The Plugin?") && e.getEntity().getKiller() != null){
				e.setDeathMessage(null);
				// No space is added after the victim's name, so "Alex", " was slain by" and
				// "Steve" give "Alex was slain by Steve".
				Bukkit.getServer().broadcastMessage(e.getEntity().getName() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Death Msg")) + " " + e.getEntity().getKiller().getName() );	
		
		
	}
	
	
		}
}
