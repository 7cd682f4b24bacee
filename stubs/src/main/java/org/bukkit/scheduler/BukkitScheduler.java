// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server thread, counted in ticks (20 a second). */
public interface BukkitScheduler {
    /** Runs the task once, the given number of ticks from now, and returns its id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
