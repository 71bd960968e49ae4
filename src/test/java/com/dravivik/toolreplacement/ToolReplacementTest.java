/*
 * Tests ToolReplacement against stub classes: one test checks that fabric.mod.json names a
 * loadable entry point and mixin, and the others fill a fresh player's inventory, report a tool
 * broken and check what reaches the main hand. The ItemTags sets are static and keep entries
 * between tests, but Items compare by identity and each test makes new ones, so old entries never
 * match.
 */
package com.dravivik.toolreplacement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.fabricmc.api.ModInitializer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.Test;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ToolReplacementTest {
    static class ModAxeItem extends Item {
        ModAxeItem() {
            super("mod:ruby_axe");
        }
    }

    private final Player player = new Player();

    /**
     * Paths start at the classpath root; a missing file gives a null stream, which
     * InputStreamReader rejects with a NullPointerException.
     */
    private JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    /**
     * Returns the item so a caller can place, tag and keep it in one expression.
     */
    private Item put(int slot, Item item) {
        player.getInventory().setItem(slot, new ItemStack(item));
        return item;
    }

    @Test
    public void modLoads() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        String main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();

        JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        // Class.forName throws if the config's package and first mixin name don't join into a real
        // class, which fails the test.
        Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString());
    }

    @Test
    public void brokenToolIsReplacedBySameKind() {
        Item axe = put(0, new Item("minecraft:iron_axe"));
        Item pickaxe = put(1, new Item("minecraft:iron_pickaxe"));
        ItemTags.AXES.add(axe);
        ItemTags.PICKAXES.add(pickaxe);

        // Shears are in no tag, and the main hand is expected to stay empty.
        ToolReplacement.onToolBreak(player, new ItemStack(new Item("minecraft:shears")));
        assertTrue(player.getMainHandItem().isEmpty());

        ToolReplacement.onToolBreak(player, new ItemStack(pickaxe));
        assertSame(pickaxe, player.getMainHandItem().getItem());
        assertTrue(player.getInventory().getItem(1).isEmpty());
        // The main hand already holds the pickaxe here, and slot 0 is expected to keep the axe.
        ToolReplacement.onToolBreak(player, new ItemStack(axe));
        assertSame(axe, player.getInventory().getItem(0).getItem());
    }

    @Test
    public void untaggedToolMatchesByItemClass() {
        ItemTags.AXES.add(put(0, new Item("minecraft:iron_axe")));
        Item rubyAxe = put(1, new ModAxeItem());

        // The broken ruby axe is a new instance in no tag, yet slot 1's ModAxeItem is expected
        // over the tagged iron axe in slot 0.
        ToolReplacement.onToolBreak(player, new ItemStack(new ModAxeItem()));
        assertSame(rubyAxe, player.getMainHandItem().getItem());
    }
}
