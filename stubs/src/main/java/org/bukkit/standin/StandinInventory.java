// Stand-in Bukkit server, not a real one.
package org.bukkit.standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player's inventory; the hand is the first slot. */
class StandinInventory implements PlayerInventory {
    private ItemStack[] contents = new ItemStack[36];
    private ItemStack[] armour = new ItemStack[4];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, 36);
    }

    public ItemStack[] getArmorContents() {
        return armour.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armour = items == null ? new ItemStack[4] : Arrays.copyOf(items, 4);
    }

    public void clear() {
        contents = new ItemStack[36];
    }

    public void setHelmet(ItemStack helmet) {
        armour[3] = helmet;
    }

    public void setChestplate(ItemStack chestplate) {
        armour[2] = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        armour[1] = leggings;
    }

    public void setBoots(ItemStack boots) {
        armour[0] = boots;
    }

    /**
     * Unlike Bukkit, which first tops up partial stacks of the same item and splits oversized
     * stacks, this stub puts each whole stack into the first empty slot.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                contents[slot] = items[i];
            }
        }
        return left;
    }
}
