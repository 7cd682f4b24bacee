// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Hands events to the listeners. */
public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
