// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

/** Hides a part of an item's tooltip. */
public enum ItemFlag {
    HIDE_ENCHANTS
}
