// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.command;

/** Who types a command: a player or the console. */
public interface CommandSender {
    String getName();

    boolean hasPermission(String name);

    void sendMessage(String message);
}
