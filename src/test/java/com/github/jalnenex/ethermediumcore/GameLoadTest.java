/*
 * Checks that running the entrypoints registered the mod's item, block, block item, block entity
 * type and config, and that the client setup and both mixin configs applied without errors. The
 * static block starts TestGame before either test reads a registry.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalnenex.ethermediumcore.block.ModBlockEntities;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import java.util.Arrays;
import me.shedaniel.autoconfig.AutoConfig;
import com.github.jalnenex.ethermediumcore.config.ModConfig;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class GameLoadTest {
    static { TestGame.server(); }

    @Test
    void serverEntryPointRegistersTheModsContent() {
        class_2960 chargeId = class_2960.method_60655("ethermediumcore", "life_charge");
        class_2960 campfireId = class_2960.method_60655("ethermediumcore", "ethereal_campfire");
        assertSame(ModItems.LIFE_CHARGE, class_7923.field_41178.method_63535(chargeId));
        // The charge stacks only to 1.
        assertEquals(1, ModItems.LIFE_CHARGE.settings.maxCount);
        assertSame(ModBlocks.ETHEREAL_CAMPFIRE, class_7923.field_41175.method_63535(campfireId));
        class_1747 blockItem = (class_1747) class_7923.field_41178.method_63535(campfireId);
        assertSame(ModBlocks.ETHEREAL_CAMPFIRE, blockItem.block);
        // The campfire's block item must appear exactly once in item group field_40197, so adding
        // it there twice would fail.
        assertEquals(1, class_1761.buildEntries(class_7706.field_40197).stream().filter(i -> i == blockItem).count());
        var type = class_7923.field_41181.method_63535(class_2960.method_60655("ethermediumcore", "ethereal_campfire_be"));
        assertSame(ModBlockEntities.ETHEREAL_CAMPFIRE_BE_TYPE, type);
        assertTrue(type.blocks.contains(ModBlocks.ETHEREAL_CAMPFIRE));
        // The holder's config and Ethermediumcore.getConfig() must be the same object, so edits
        // made through either are seen by the other.
        assertSame(AutoConfig.getConfigHolder(ModConfig.class).getConfig(), Ethermediumcore.getConfig());
    }

    @Test
    void clientEntryPointAndBothMixinConfigsApply() throws Exception {
        // The client entry point must map the campfire to render layer method_23581.
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(ModBlocks.ETHEREAL_CAMPFIRE));
        // Order matters: the common config is expected before the client one.
        assertEquals(java.util.List.of("ethermediumcore.mixins.json", "ethermediumcore.client.mixins.json"), MixinAgent.CONFIGS);
        // Each row names a class under net.minecraft and part of a handler method a mixin adds to
        // it; contains is used because Mixin merges handlers into the target under prefixed names.
        String[][] handlers = {{"class_1542", "onTickCheckCampfire"}, {"class_3898$class_3208", "forceSpectatorTracking"},
                {"class_897", "makeSpectatorsVisibleReturn"}, {"class_757", "modifyRaycastPredicate"}, {"class_591", "modifySpectatorVisibilityVariable"}};
        for (String[] h : handlers) {
            Class<?> target = Class.forName("net.minecraft." + h[0]);
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains(h[1])), h[0]);
        }
        // Any config or handler that failed to apply would be listed here.
        assertEquals(java.util.List.of(), MixinAgent.ERRORS);
    }
}
