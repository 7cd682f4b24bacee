// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

/** Item types: the ones the plug-in names, and AIR for an empty hand. */
public enum Material {
    AIR, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, BLAZE_ROD, BREAD
}
