// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemFlag;

/** An item's name, lore, flags and enchantments. */
public interface ItemMeta {
    void setDisplayName(String name);

    void setLore(List<String> lore);

    void addItemFlags(ItemFlag... flags);
}
