// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

/** A world; the stand-in server has one. */
public interface World {
}
