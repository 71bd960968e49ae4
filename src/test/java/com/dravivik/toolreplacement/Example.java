/*
 * Runs the mod outside the game: it initialises the mod, puts a diamond pickaxe in slot 7, reports
 * an iron pickaxe broken and prints what the main hand then holds.
 */
package com.dravivik.toolreplacement;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Example {
    public static void main(String[] args) {
        new ToolReplacement().onInitialize();
        Player player = new Player();
        player.getInventory().setItem(7, new ItemStack(new Item("minecraft:diamond_pickaxe")));
        ToolReplacement.onToolBreak(player, new ItemStack(new Item("minecraft:iron_pickaxe")));
        System.out.println("Main hand now holds " + player.getMainHandItem().getItem());
    }
}
