// Stand-in for Minecraft's Player, with its inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    /**
     * Kept apart from the inventory in this stub, unlike Minecraft, where the main-hand item is
     * the selected inventory slot.
     */
    private ItemStack mainHand = ItemStack.EMPTY;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    public static final class Inventory {
        private final ItemStack[] items = new ItemStack[36];

        public int getContainerSize() {
            return items.length;
        }

        public ItemStack getItem(int slot) {
            return items[slot] == null ? ItemStack.EMPTY : items[slot];
        }

        public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
        }

        public void removeItemNoUpdate(int slot) {
            items[slot] = null;
        }
    }
}
