// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods receive events. */
public interface Listener {
}
