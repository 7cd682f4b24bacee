// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of items; its meta, enchantments included, is handed out and taken in as copies. */
public class ItemStack {
    private final Material type;
    private final int amount;
    private StandinMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = type.name().startsWith("LEATHER_") ? new StandinMeta.Armour() : new StandinMeta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = ((StandinMeta) meta).copy();
        return true;
    }

    /** Refuses a level above the highest normal one, or an item the enchantment does not fit. */
    public void addEnchantment(Enchantment enchantment, int level) {
        if (level > enchantment.getMaxLevel() || !enchantment.canEnchantItem(this)) {
            throw new IllegalArgumentException(enchantment + " " + level + " does not fit " + type);
        }
        addUnsafeEnchantment(enchantment, level);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.enchants.put(enchantment, level);
    }

    public String toString() {
        return type + " x" + amount + meta;
    }
}
