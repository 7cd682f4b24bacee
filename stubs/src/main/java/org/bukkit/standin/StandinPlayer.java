// Stand-in Bukkit server, not a real one.
package org.bukkit.standin;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player with exactly the permissions given at join. Once the player quits, what is sent to or
 * done to this object reaches nobody; the next join of the name is a new object that keeps the
 * inventory and place.
 */
class StandinPlayer implements Player {
    private final StandinServer server;
    private final String name;
    private final Set<String> permissions;
    final StandinInventory inventory;
    Location location;
    boolean online = true;

    StandinPlayer(StandinServer server, String name, List<String> permissions, StandinPlayer before) {
        this.server = server;
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        inventory = before == null ? new StandinInventory() : before.inventory;
        location = before == null ? new Location(server.world, 0, 64, 0) : before.location;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        if (online) {
            server.print("[" + name + "] " + message);
        }
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return server.world;
    }

    public boolean teleport(Location to) {
        if (online) {
            location = to;
            sendMessage("teleported to " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
        }
        return online;
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        sendMessage("hears " + sound);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack hand = inventory.getContents()[0];
        return hand == null ? new ItemStack(Material.AIR) : hand;
    }
}
