/*
 * Registers the ethereal campfire block and its block item while the class is statically
 * initialized. It also hooks the item into a creative item group. registerBlocks itself only logs:
 * calling it loads the class, and loading the class runs the registration. Both registrations use
 * the same id, so the block and its item share a name in their registries.
 */
package com.github.jalnenex.ethermediumcore.block;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    /**
     * Copies the settings of class_2246.field_23860, the block this campfire turns into when put
     * out. Light is 15 while LIT is true and 0 otherwise. The registry key must carry the same id
     * that registerBlock registers under.
     */
    public static final class_2248 ETHEREAL_CAMPFIRE = registerBlock("ethereal_campfire",
            new EtherealCampfireBlock(class_4970.class_2251.method_9630(class_2246.field_23860)
                    .method_9631(state -> state.method_11654(EtherealCampfireBlock.field_17352) ? 15 : 0) // Add light emission based on LIT property
                    .method_63500(class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(Ethermediumcore.MOD_ID, "ethereal_campfire")))),
            class_7706.field_40197);

    /**
     * The block is registered before its item, so the item wraps a block that is already in the
     * registry.
     */
    private static class_2248 registerBlock(String name, class_2248 block, class_5321<class_1761> group) {
        class_2960 id = class_2960.method_60655(Ethermediumcore.MOD_ID, name);
        class_2378.method_10230(class_7923.field_41175, id, block);

        registerBlockItem(name, block, group);
        return block;
    }

    private static class_1792 registerBlockItem(String name, class_2248 block, class_5321<class_1761> group) {
        class_2960 id = class_2960.method_60655(Ethermediumcore.MOD_ID, name);
        // The item settings get their own registry key built from the same name, matching the id
        // passed to the registry.
        class_1792 blockItem = class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(
			class_7924.field_41197, class_2960.method_60655(Ethermediumcore.MOD_ID, name)
        )).method_63685()));
        // The listener runs when the group's entries are built and appends the item to them.
        ItemGroupEvents.modifyEntriesEvent(group).register(content -> content.method_45421(blockItem));

        return blockItem;
    }

    public static void registerBlocks() {
        Ethermediumcore.LOGGER.info("Registering Mod Blocks for " + Ethermediumcore.MOD_ID);
    }
}
