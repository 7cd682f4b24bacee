// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.command;

/** A named command. */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
