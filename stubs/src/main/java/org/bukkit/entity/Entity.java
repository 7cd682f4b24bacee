// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Something in a world. */
public interface Entity {
    Location getLocation();

    World getWorld();

    boolean teleport(Location location);
}
