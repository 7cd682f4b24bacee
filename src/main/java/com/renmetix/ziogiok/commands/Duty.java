/*
 * Handles /duty for jailstick.use holders as a toggle keyed on presence in Main's inv list.
 * Entering duty saves the inventory and armour into Main's two maps, clears the player, and equips
 * a coloured, enchanted leather uniform plus a lore-tagged blaze rod and 16 bread. Leaving
 * restores the saved arrays and removes all three entries. Main's join, death and respawn handlers
 * read the same entries, so the three entries have to be written and removed together.
 */
package com.renmetix.ziogiok.commands;

import com.renmetix.ziogiok.Main;

import java.util.ArrayList;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Duty implements CommandExecutor {
private Main plugin;
  
  public Duty(Main pl) {
	  plugin = pl;
  }
  @EventHandler
  public void onPlayerJoinEvent(PlayerJoinEvent e) {
	Player player = e.getPlayer();
    if(plugin.inv.contains(player.getName())){
    		
    }
  }
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if(sender instanceof Player){
		    Player player = (Player)sender;
		    if(player.hasPermission("jailstick.use")){
		    if (!plugin.inv.contains(player.getName())) {
		    	// These saved arrays are what Main's join and respawn handlers restore, so all
		    	// three entries are set here before the player is changed.
		    	plugin.inventoryContents.put(player.getName(), player.getInventory().getContents());
		        plugin.inventoryArmorContents.put(player.getName(), player.getInventory().getArmorContents());
		    	player.getInventory().clear();
		    	player.getInventory().setArmorContents(null);
		    	player.sendMessage("§eDuty mode §aenabled§e!");
		        plugin.inv.add(player.getName());
				 ItemStack puhelmet = new ItemStack(Material.LEATHER_HELMET);
				 ItemStack puchestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				 ItemStack puleggings = new ItemStack(Material.LEATHER_LEGGINGS);
				 ItemStack puboots = new ItemStack(Material.LEATHER_BOOTS);
				 ItemStack blaze = new ItemStack(Material.BLAZE_ROD, 1);
				 ItemStack bread = new ItemStack(Material.BREAD, 16);
				 // Leather armour meta is cast to LeatherArmorMeta so that setColor is available.
				 LeatherArmorMeta puhelmetmeta = (LeatherArmorMeta) puhelmet.getItemMeta();
				 LeatherArmorMeta puchestplatemeta = (LeatherArmorMeta) puchestplate.getItemMeta();
				 LeatherArmorMeta puleggingsmeta = (LeatherArmorMeta) puleggings.getItemMeta();
				 LeatherArmorMeta pubootsmeta = (LeatherArmorMeta) puboots.getItemMeta();
				 ItemMeta blazesmeta = blaze.getItemMeta();
				 // HIDE_ENCHANTS hides the Sharpness added below from the tooltip, while the item
				 // still shows the enchanted glint.
				 blazesmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
				 ArrayList<String> blore = new ArrayList<String>();
				 blore.add("§7Criminal Arrest I");
				 blore.add("");
				 blore.add("§9Use /jailstick to enable or disable");
				 blazesmeta.setLore(blore);
				 puhelmetmeta.setColor(Color.BLACK);
				 puchestplatemeta.setColor(Color.BLUE);
				 puleggingsmeta.setColor(Color.BLUE);
				 pubootsmeta.setColor(Color.BLACK);
				 puhelmetmeta.setDisplayName("§9Police Uniform Helmet");
				 puchestplatemeta.setDisplayName("§9Police Uniform Chestplate");
				 puleggingsmeta.setDisplayName("§9Police Uniform Leggings");
				 pubootsmeta.setDisplayName("§9Police Uniform Boots");
				 blazesmeta.setDisplayName("§eArrest BlazeRod");
				 // Meta is set before enchanting because enchantments are stored in the meta;
				 // setting the meta afterwards would replace it with one that lacks them.
				 puhelmet.setItemMeta(puhelmetmeta);
				 puchestplate.setItemMeta(puchestplatemeta);
				 puleggings.setItemMeta(puleggingsmeta);
				 puboots.setItemMeta(pubootsmeta);
				 blaze.setItemMeta(blazesmeta);
				 // addEnchantment checks that the enchantment fits the item type and that the
				 // level is within its maximum, which is 3 for Unbreaking and 4 for Protection.
				 puhelmet.addEnchantment(Enchantment.DURABILITY, 3);
				 puchestplate.addEnchantment(Enchantment.DURABILITY, 3);
				 puleggings.addEnchantment(Enchantment.DURABILITY, 3);
				 puboots.addEnchantment(Enchantment.DURABILITY, 3);
				 // addUnsafeEnchantment skips the item-type check that would reject Sharpness on a
				 // blaze rod.
				 blaze.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
				 puhelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				 puchestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				 puleggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				 puboots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
				 player.getInventory().setHelmet(puhelmet);
				 player.getInventory().setChestplate(puchestplate);
				 player.getInventory().setLeggings(puleggings);
				 player.getInventory().setBoots(puboots);
				 // The inventory was cleared above, so the rod and the bread fill the first free
				 // slots.
				 player.getInventory().addItem(blaze);
				 player.getInventory().addItem(bread);
			} else {
		    	// Empties the uniform before putting back the arrays saved when duty started; the
		    	// entries are then removed so a later /duty saves the current inventory.
		    	player.getInventory().clear();
		    	player.getInventory().setArmorContents(null);
	    		player.getInventory().setContents(plugin.inventoryContents.get(player.getName()));
	    		player.getInventory().setArmorContents(plugin.inventoryArmorContents.get(player.getName()));		    	
		    	player.sendMessage("§eDuty mode §cdisabled§e!");
		    	plugin.inventoryContents.remove(player.getName());
		    	plugin.inventoryArmorContents.remove(player.getName());
		    	plugin.inv.remove(player.getName());
			}
		    } else {
		    	player.sendMessage("§cInsufficient permissions!");
		    }
		} else {
			sender.sendMessage("§cYou must be a player to do this!");
		}
		
		return true;
	}

}
