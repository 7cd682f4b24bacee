/*
 * Handles /911 <reason> by looping over online players and sending a jailstick.use holder the
 * caller's name, block coordinates and reason text. The caller is then put on a cooldown that a
 * delayed task lifts after 6000 ticks.
 */
package com.renmetix.ziogiok.commands;

import com.renmetix.ziogiok.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nineoneone implements CommandExecutor {
private Main plugin;

public Nineoneone(Main pl) {
	plugin = pl;
	}
/**
 * Caller names on cooldown; kept only in memory by this executor instance, so a reload clears it.
 */
ArrayList<String> cooldown = new ArrayList<String>();
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    for(final Player player : Bukkit.getOnlinePlayers()){
 
      if(args.length == 0){
    	  sender.sendMessage("§cIncorrect usage.§e Use: /911 (reason)");
        return true;
        }
      if(!(sender instanceof Player)){
    	  sender.sendMessage("§cYou must be a player to do this!");
        return true;
        }
      final Player p = (Player)sender;
      // This check runs before any recipient is messaged, so a caller on cooldown sends nothing.
      if(cooldown.contains(p.getName())){       		        	
    		p.sendMessage("§e§l[§c§l911§e§l]§c You have already called Emergency services in the last 5 minutes.§9 Please be patient, police will help you!");
    	  return true;
      }
      if(player.hasPermission("jailstick.use")){
        String message = "";
        // Joins the arguments with a trailing space after each one: /911 fire here gives "fire
        // here ".
        for(int i = 0; i != args.length; i++){
          message = message + args[i] + " ";
          }
        Location l = p.getLocation();
        p.sendMessage("§e§l[§c§l911§e§l]§9 You are calling Emergency services. Please state your emergency.");
        player.sendMessage("§e§l[§c§l911§e§l]§a " + p.getName() + "§f [§e" + l.getBlockX() + "§f/§e" + l.getBlockY() + "§f/§e" + l.getBlockZ() + "§f]" + "§9 " + message);
        cooldown.add(p.getName());
      // 6000 ticks = 5 minutes
      Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
    	  public void run() {
    		  cooldown.remove(p.getName());
    	  }
      }, 6000L);
        return true;
        }
      } 
    return true;
  }
}
