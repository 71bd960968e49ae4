// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.Item;

public abstract class LivingEntity {
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
    }
}
