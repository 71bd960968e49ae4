// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    private final String id;

    /**
     * Minecraft's constructor takes Item.Properties, not an id.
     */
    public Item(String id) {
        this.id = id;
    }

    public String getDescriptionId() {
        return "item." + id.replace(':', '.');
    }

    @Override
    public String toString() {
        return id;
    }
}
