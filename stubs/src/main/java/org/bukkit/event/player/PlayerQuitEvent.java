// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player quits. */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
