/*
 * /sjailleave stores a jailstick.set holder's block coordinates as stickjleaveloc_x,
 * stickjleaveloc_y and stickjleaveloc_z, where Main's release tasks send freed players. No world
 * is stored, so a release uses the player's current world.
 */
package com.renmetix.ziogiok.commands;

import com.renmetix.ziogiok.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Setleaveloc implements CommandExecutor {
	
	private Main plugin;
	
	public Setleaveloc(Main pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
		
			if (player.hasPermission("jailstick.set")) { 
				plugin.getConfig().set("stickjleaveloc_x", player.getLocation().getBlockX());
				plugin.getConfig().set("stickjleaveloc_y", player.getLocation().getBlockY());
				plugin.getConfig().set("stickjleaveloc_z", player.getLocation().getBlockZ());
				// Release tasks read the config when they fire, so terms already running also
				// release to the new point, and the file keeps it across restarts.
				plugin.saveConfig();
				player.sendMessage("§aStickJail leave location has been set!");
				return true;
} else {
	player.sendMessage("§cInsufficient permissions!");
}
			} else {
				sender.sendMessage("§eYou must be a player to do this!");
			}	
		return true;
		}
}
