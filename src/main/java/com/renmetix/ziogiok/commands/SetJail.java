/*
 * /sjailset stores a jailstick.set holder's block coordinates as stickj_x, stickj_y and stickj_z,
 * the point Main teleports arrested players to. No world is stored, so arrests use the target's
 * current world.
 */
package com.renmetix.ziogiok.commands;

import com.renmetix.ziogiok.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetJail implements CommandExecutor {
	
	private Main plugin;
	
	public SetJail(Main pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player)sender;
		
			if (player.hasPermission("jailstick.set")) { 
				plugin.getConfig().set("stickj_x", player.getLocation().getBlockX());
				plugin.getConfig().set("stickj_y", player.getLocation().getBlockY());
				plugin.getConfig().set("stickj_z", player.getLocation().getBlockZ());
				// Main reads the config on each arrest, so the new point applies at once, and the
				// saved file keeps it across restarts.
				plugin.saveConfig();
				player.sendMessage("§aStickJail has been set!");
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
