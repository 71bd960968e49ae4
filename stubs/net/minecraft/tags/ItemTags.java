// Stand-in for Minecraft's ItemTags: a tag is the set of its items.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;

/**
 * Plain sets. Minecraft tags are TagKeys filled from data.
 */
public final class ItemTags {
    public static final Set<Item> PICKAXES = new HashSet<>(), AXES = new HashSet<>(), SHOVELS = new HashSet<>(),
            HOES = new HashSet<>(), SWORDS = new HashSet<>();
}
