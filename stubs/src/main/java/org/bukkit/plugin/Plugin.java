// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

/** A plug-in; it runs the commands that have no executor of their own. */
public interface Plugin extends CommandExecutor {
}
