// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/** Static access to the running server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
