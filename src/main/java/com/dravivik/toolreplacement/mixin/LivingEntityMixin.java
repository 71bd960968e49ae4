/*
 * Hooks the end of LivingEntity.onEquippedItemBroken and, when a player's main-hand item breaks,
 * passes a new stack of that item to ToolReplacement.onToolBreak.
 */
package com.dravivik.toolreplacement.mixin;

import com.dravivik.toolreplacement.ToolReplacement;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(method = "onEquippedItemBroken", at = @At("TAIL"))
    private void onToolBreak(Item item, EquipmentSlot slot, CallbackInfo ci) {
        // The cast to Object lets this be tested as a Player, because at runtime this is the
        // target LivingEntity; other slots and other entities are ignored.
        if (slot == EquipmentSlot.MAINHAND && (Object) this instanceof Player player) {
            ToolReplacement.onToolBreak(player, new ItemStack(item));
        }
    }
}
