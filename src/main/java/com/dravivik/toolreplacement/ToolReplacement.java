/*
 * When a tool breaks and the main hand is empty, this code searches the player's inventory for a
 * tool of the same kind, removes it from its slot and puts it in the main hand. A tool's kind
 * comes first from item tags, and otherwise from substrings of its item class names and ids.
 * onToolBreak is the only public entry point, and the other static helpers feed it.
 */
package com.dravivik.toolreplacement;

import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ToolReplacement implements ModInitializer {
    public static final String MOD_ID = "toolreplacement";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Tool Replacement 1.9.0 initialized.");
    }

    /**
     * Returns without doing anything for a null, empty or non-tool stack, or when the main hand
     * holds anything. Callers must therefore invoke it after the broken stack has left the hand.
     */
    public static void onToolBreak(Player player, ItemStack brokenTool) {
        if (brokenTool == null || brokenTool.isEmpty() || !isTool(brokenTool) || !player.getMainHandItem().isEmpty()) {
            return;
        }

        ItemStack replacement = findReplacementTool(player, brokenTool);
        if (!replacement.isEmpty()) {
            replaceBrokenTool(player, replacement);
        }
    }

    private static boolean isTool(ItemStack stack) {
        return getTaggedToolType(stack) != ToolType.NONE || getLegacyToolType(stack.getItem()) != ToolType.NONE;
    }

    /**
     * Scans the slots from index 0 upward and takes the first compatible stack. The copy is made
     * before removeItemNoUpdate clears the slot, so the returned stack keeps the original
     * contents. Returns ItemStack.EMPTY when no slot matches.
     */
    private static ItemStack findReplacementTool(Player player, ItemStack brokenTool) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && isCompatibleTool(brokenTool, stack)) {
                ItemStack replacement = stack.copy();
                player.getInventory().removeItemNoUpdate(i);
                return replacement;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * Each side's kind comes from its tag, falling back to the name scan. When both sides are
     * tagged, the tags must agree. When either side is known only by name, the two item classes
     * must be identical, so two name-detected axes of different classes do not match.
     */
    private static boolean isCompatibleTool(ItemStack broken, ItemStack potential) {
        ToolType brokenTagged = getTaggedToolType(broken);
        ToolType potentialTagged = getTaggedToolType(potential);
        ToolType brokenType = brokenTagged != ToolType.NONE ? brokenTagged : getLegacyToolType(broken.getItem());
        ToolType potentialType = potentialTagged != ToolType.NONE ? potentialTagged : getLegacyToolType(potential.getItem());

        // Pickaxes match here before the other rules run, so a tagged pickaxe can replace a
        // name-detected one, and the reverse also holds.
        if (brokenType == ToolType.PICKAXE && potentialType == ToolType.PICKAXE) {
            return true;
        }

        if (brokenType == ToolType.NONE || potentialType == ToolType.NONE) {
            return false;
        }

        if (brokenTagged != ToolType.NONE && potentialTagged != ToolType.NONE) {
            return brokenTagged == potentialTagged;
        }

        return broken.getItem().getClass() == potential.getItem().getClass();
    }

    /**
     * The tags are tested in a fixed order, so a stack carrying several tool tags takes the first
     * that matches, for example pickaxe over axe.
     */
    private static ToolType getTaggedToolType(ItemStack stack) {
        if (stack.isEmpty()) {
            return ToolType.NONE;
        }
        if (stack.is(ItemTags.PICKAXES)) {
            return ToolType.PICKAXE;
        }
        if (stack.is(ItemTags.AXES)) {
            return ToolType.AXE;
        }
        if (stack.is(ItemTags.SHOVELS)) {
            return ToolType.SHOVEL;
        }
        if (stack.is(ItemTags.HOES)) {
            return ToolType.HOE;
        }
        if (stack.is(ItemTags.SWORDS)) {
            return ToolType.SWORD;
        }

        return ToolType.NONE;
    }

    private static ToolType getLegacyToolType(Item item) {
        // Only the pickaxe check uses all four strings. The other kinds look at the class names
        // alone.
        String className = item.getClass().getName().toLowerCase(Locale.ROOT);
        String simpleName = item.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        String itemId = item.toString().toLowerCase(Locale.ROOT);
        String descriptionId = item.getDescriptionId();
        String description = descriptionId == null ? "" : descriptionId.toLowerCase(Locale.ROOT);

        // Pickaxe is checked first and against every name, since "axe" is a substring of it
        if (className.contains("pickaxe") || simpleName.contains("pickaxe") || itemId.contains("pickaxe")
                || description.contains("pickaxe")) {
            return ToolType.PICKAXE;
        }

        if (className.contains("shovel") || simpleName.contains("shovel")) {
            return ToolType.SHOVEL;
        }

        if (className.contains("hoe") || simpleName.contains("hoe")) {
            return ToolType.HOE;
        }

        if (className.contains("sword") || simpleName.contains("sword")) {
            return ToolType.SWORD;
        }

        // This runs last, so any class name containing "axe" that matched none of the earlier
        // words counts as an axe.
        if (className.contains("axe") || simpleName.contains("axe")) {
            return ToolType.AXE;
        }

        return ToolType.NONE;
    }

    /**
     * Places the stack only while the main hand is still empty. onToolBreak also checks this
     * before it scans the inventory.
     */
    private static void replaceBrokenTool(Player player, ItemStack replacement) {
        ItemStack mainHandItem = player.getMainHandItem();
        if (mainHandItem.isEmpty()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, replacement);
        }
    }

    /**
     * NONE marks a stack that matches neither a tool tag nor any of the name substrings.
     */
    private enum ToolType {
        NONE,
        PICKAXE,
        AXE,
        SHOVEL,
        HOE,
        SWORD
    }
}
