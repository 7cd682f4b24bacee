// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A plugin.yml command; it runs on its executor, else on the plug-in. A false return sends its usage. */
public final class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = (executor != null ? executor : owner).onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage("/" + getName());
        }
        return done;
    }
}
