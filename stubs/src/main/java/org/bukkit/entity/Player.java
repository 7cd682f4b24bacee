// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An online player. */
public interface Player extends Entity, CommandSender {
    void playSound(Location location, Sound sound, float volume, float pitch);

    PlayerInventory getInventory();

    ItemStack getItemInHand();
}
