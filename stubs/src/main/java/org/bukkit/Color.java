// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit;

/** A colour of leather armour, named. */
public final class Color {
    public static final Color BLACK = new Color("BLACK");
    public static final Color BLUE = new Color("BLUE");

    private final String name;

    private Color(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
