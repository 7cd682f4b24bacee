// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

/** Sounds played to a player. */
public enum Sound {
    ENDERMAN_TELEPORT, ANVIL_LAND
}
