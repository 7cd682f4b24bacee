// Stand-in for the Bukkit 1.8.8 API, not the real one.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** The meta that an ItemStack keeps; its text lists what is set. */
class StandinMeta implements ItemMeta, Cloneable {
    private String name;
    private List<String> lore;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    Color color;

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }

    public void addItemFlags(ItemFlag... flags) {
        this.flags.addAll(Arrays.asList(flags));
    }

    StandinMeta copy() {
        try {
            StandinMeta copy = (StandinMeta) clone();
            copy.flags = EnumSet.copyOf(flags);
            copy.enchants = new LinkedHashMap<>(enchants);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Bukkit's meta prints its serialized fields, while this stub prints only the parts that are
     * set, in this fixed order.
     */
    public String toString() {
        return (name == null ? "" : " name=" + name) + (lore == null ? "" : " lore=" + lore)
                + (color == null ? "" : " colour=" + color) + (enchants.isEmpty() ? "" : " enchants=" + enchants)
                + (flags.isEmpty() ? "" : " flags=" + flags);
    }

    /** The meta of leather armour. */
    static class Armour extends StandinMeta implements LeatherArmorMeta {
        public void setColor(Color color) {
            this.color = color;
        }
    }
}
