// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** The meta of leather armour, which has a colour. */
public interface LeatherArmorMeta extends ItemMeta {
    void setColor(Color color);
}
