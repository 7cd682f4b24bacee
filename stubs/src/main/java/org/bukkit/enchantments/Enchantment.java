// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** An enchantment with its highest normal level and the items it fits. */
public class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY", 3, true);
    /** Fits swords and axes, none of which the stand-in has. */
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5, false);
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4, true);

    private final String name;
    private final int maxLevel;
    private final boolean armour;

    private Enchantment(String name, int maxLevel, boolean armour) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.armour = armour;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean canEnchantItem(ItemStack item) {
        return armour && item.getItemMeta() instanceof LeatherArmorMeta;
    }

    public String toString() {
        return name;
    }
}
