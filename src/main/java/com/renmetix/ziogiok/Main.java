/*
 * Runs a jail mechanic: a player with jailstick.use and the toggle on who strikes a player lacking
 * jailstick.bypass while holding a blaze rod cancels the hit, teleports the target to the
 * stickj_x/y/z point, and schedules a sync task that later moves them to the stickjleaveloc_x/y/z
 * point. Jailed names sit in cooldownTime, and a player who quits and rejoins mid-term restarts
 * the full timer. The inv list and the two inventory maps are filled by the duty command and
 * emptied back into the player on join or respawn. /jailstick has no separate executor and reaches
 * this class's onCommand.
 */
package com.renmetix.ziogiok;

import com.renmetix.ziogiok.commands.Duty;
import com.renmetix.ziogiok.commands.Nineoneone;
import com.renmetix.ziogiok.commands.SetJail;
import com.renmetix.ziogiok.commands.Setleaveloc;
import com.renmetix.ziogiok.commands.Wanted;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
  @Override
public void onEnable(){
  getServer().getPluginManager().registerEvents(this, this);
  // Players already online at a reload had no join here, so they get the join's toggle now.
  for (Player online : Bukkit.getOnlinePlayers()) {
    stick.put(online.getName(), true);
  }
  getServer().getConsoleSender().sendMessage(getDescription().getName() + " v" + getDescription().getVersion() + " has been enabled!");
  registerCommands();
  // Merges the defaults bundled in the jar's config.yml into the loaded config and writes the
  // file, so keys present in those defaults exist on disk.
  getConfig().options().copyDefaults(true);
  saveConfig();
  
}
  
@Override
public void onDisable() {
  
}

/**
 * Each name must be declared in plugin.yml, or getCommand returns null; only Wanted is built
 * without a reference to this plugin.
 */
public void registerCommands(){
getCommand("sjailset").setExecutor(new SetJail(this));
getCommand("sjailleave").setExecutor(new Setleaveloc(this));
getCommand("911").setExecutor(new Nineoneone(this));
getCommand("wanted").setExecutor(new Wanted());
getCommand("duty").setExecutor(new Duty(this));
  
}
/**
 * Whether BlazeRod arrest is on for each online player. Enable and join set it to true and quit
 * removes it.
 */
HashMap<String, Boolean> stick = new HashMap<String, Boolean>();
/**
 * Names currently serving a term; added on arrest or rejoin and removed by the release task or on
 * quit, which moves the name to cooldownOffline below.
 */
ArrayList<String> cooldownTime = new ArrayList<String>();
ArrayList<String> cooldownOffline = new ArrayList<String>();
/**
 * Names in duty mode; Duty adds and removes each name together with its entries in the two maps
 * below, keyed by the same name.
 */
public ArrayList<String> inv = new ArrayList<String>();
public HashMap<String, ItemStack[]> inventoryContents = new HashMap<String, ItemStack[]>();
public HashMap<String, ItemStack[]> inventoryArmorContents = new HashMap<String, ItemStack[]>();	

public boolean onCommand(CommandSender sender, Command cmd, 
	    String label, String[] args) {
if (!(sender instanceof Player)) {
	sender.sendMessage("§cYou must be a player to do this!");
	return true;
}
Player player = (Player)sender;
if (cmd.getName().equalsIgnoreCase("jailstick") && args.length == 0) {
  if (player.hasPermission("jailstick.use")) {
	  // Flips the per-player toggle; the entry is put on enable and on join, so the value read
	  // here is the player's current setting.
	  stick.put(player.getName(), !stick.get(player.getName()));
	if (!stick.get(player.getName())) {
		player.sendMessage("§eBlazeRod arrest has been §cdisabled§e!");
	} else {
		player.sendMessage("§eBlazeRod arrest has been §aenabled§e!");
	}
} else {
	player.sendMessage("§cInsufficient permissions!");
	}
}	
return true;
}
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		stick.put(e.getPlayer().getName(), true);
		final Player player = e.getPlayer();
	    // A player who quit mid-term goes back into cooldownTime and serves a fresh stickjtime
	    // from now, not the time that was left.
	    if (cooldownOffline.contains(e.getPlayer().getName())) {
	    	cooldownTime.add(player.getName());
	    	cooldownOffline.remove(player.getName());
	    	player.sendMessage("§cYou are still jailed! Time was resetted.");
	    	int t = getConfig().getInt("stickjtime");
	    // stickjtime is in minutes (1200 ticks per minute)
	    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
	    	// Runs on the main thread after the delay and teleports within the player's current
	    	// world, since the leave point stores only x, y and z.
	    	public void run() {
	    		cooldownTime.remove(player.getName());
	    		int lx = getConfig().getInt("stickjleaveloc_x");
	    		int ly = getConfig().getInt("stickjleaveloc_y");
	    		int lz = getConfig().getInt("stickjleaveloc_z");
					player.teleport(new Location(player.getWorld(), lx, ly, lz));
					player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1 , 0);
					player.sendMessage("§a§lYou are free!");							
	    	}
	    } , t * 1200);
	    }
	    // Puts back the inventory Duty saved when a player logs in still on duty; the three
	    // entries are then dropped so the next /duty saves afresh.
	    if(inv.contains(player.getName())){
	  		player.getInventory().clear();
	  		player.getInventory().setArmorContents(null);
	  		player.getInventory().setContents(inventoryContents.get(player.getName()));
	  		player.getInventory().setArmorContents(inventoryArmorContents.get(player.getName()));
	  		inventoryContents.remove(player.getName());
	  		inventoryArmorContents.remove(player.getName());
	  		inv.remove(player.getName());
	  	}
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		Player player = e.getEntity();
	  // While on duty, drops are cleared so the uniform, rod and bread stay off the ground; the
	  // respawn handler below then hands back the saved inventory.
	  if(inv.contains(player.getName())){
	  e.getDrops().clear();
	  }
	}
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e){
		Player player = e.getPlayer();
		  if(inv.contains(player.getName())){
		    		player.getInventory().clear();
		    		player.getInventory().setArmorContents(null);
		    		player.getInventory().setContents(inventoryContents.get(player.getName()));
		    		player.getInventory().setArmorContents(inventoryArmorContents.get(player.getName()));
		    		inventoryContents.remove(player.getName());
		    		inventoryArmorContents.remove(player.getName());
		    		inv.remove(player.getName());		
		  }		
	}
	@EventHandler
	  public void onPlayerQuitEvent(PlayerQuitEvent e) {
	    stick.remove(e.getPlayer().getName());
	    if(cooldownTime.contains(e.getPlayer().getName())) {
	    	cooldownOffline.add(e.getPlayer().getName());
	    	cooldownTime.remove(e.getPlayer().getName());
	    }
	  }
	@EventHandler
	public boolean blazerod(EntityDamageByEntityEvent e) {
		// Checks run outside-in: both are players, the damager's toggle is on, the damager has
		// jailstick.use, and the target lacks jailstick.bypass; only then is the held item
		// checked.
		if (e.getEntity() instanceof Player) {
			if (e.getDamager() instanceof Player) {
				Player damager = (Player)e.getDamager();
				final Player hit = (Player)e.getEntity();
				if (stick.get(damager.getName())) {
					if (damager.hasPermission("jailstick.use")) {
						if (!hit.hasPermission("jailstick.bypass")) {
							if (damager.getItemInHand().getType() == Material.BLAZE_ROD) {
								e.setCancelled(true);
								int jx = getConfig().getInt("stickj_x");
								int jy = getConfig().getInt("stickj_y");
								int jz = getConfig().getInt("stickj_z");
								int t = getConfig().getInt("stickjtime");
								hit.teleport(new Location(hit.getWorld(), jx, jy, jz));
								hit.playSound(hit.getLocation(), Sound.ANVIL_LAND, 1 , 0);
								hit.sendMessage("§c§lYou have been arrested by §e§l" + damager.getName() + "§c§l!");
								damager.sendMessage("§eYou have arrested §a" + hit.getName() + "§e!");
								cooldownTime.add(hit.getName());
						    // With stickjtime set to 5, the delay is 5 * 1200 = 6000 ticks; the
						    // task then frees the target in the same way as the join handler's
						    // task.
						    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						    	public void run() {
						    		cooldownTime.remove(hit.getName());
						    		int lx = getConfig().getInt("stickjleaveloc_x");
						    		int ly = getConfig().getInt("stickjleaveloc_y");
						    		int lz = getConfig().getInt("stickjleaveloc_z");
											hit.teleport(new Location(hit.getWorld(), lx, ly, lz));
											hit.playSound(hit.getLocation(), Sound.ENDERMAN_TELEPORT, 1 , 0);
											hit.sendMessage("§a§lYou are free!");							
						    	}
						    } , t * 1200);								
							} 
						} else {
							// This branch runs for any hit by an enabled jailstick.use holder on a
							// bypass player, whatever the damager holds, and that hit is cancelled
							// too.
							damager.sendMessage("§ePlayer §a"+hit.getName()+" §ecan't be arrested!");
							e.setCancelled(true);
						}		
				    }			
				}
			}
		}
	return false;
	}
	
}
