// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

import java.util.HashMap;

/** A player's 36 slots and 4 armour slots. */
public interface PlayerInventory {
    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    /** Boots, leggings, chestplate and helmet. */
    ItemStack[] getArmorContents();

    /** Null empties the armour. */
    void setArmorContents(ItemStack[] items);

    /** Empties the 36 slots; the armour stays. */
    void clear();

    void setHelmet(ItemStack helmet);

    void setChestplate(ItemStack chestplate);

    void setLeggings(ItemStack leggings);

    void setBoots(ItemStack boots);

    /** Puts each item into the first empty slot and returns those that found none, by index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
