// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.command;

/** The server console. */
public interface ConsoleCommandSender extends CommandSender {
}
