// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player joins. */
public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
