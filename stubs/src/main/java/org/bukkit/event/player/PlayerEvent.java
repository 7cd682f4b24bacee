// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Something a player does. */
public abstract class PlayerEvent {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
