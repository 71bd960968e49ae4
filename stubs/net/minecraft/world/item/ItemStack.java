// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Set;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Empty only for a null item; Minecraft also counts air and a zero count.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public boolean is(Set<Item> tag) {
        return tag.contains(item);
    }

    public ItemStack copy() {
        return new ItemStack(item);
    }

    public Item getItem() {
        return item;
    }
}
