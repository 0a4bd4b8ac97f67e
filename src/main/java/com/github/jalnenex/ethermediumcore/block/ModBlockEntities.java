/*
 * Registers the block entity type for the ethereal campfire under this mod's namespace and keeps
 * it in a static field. The builder reads ModBlocks.ETHEREAL_CAMPFIRE, so running
 * registerBlockEntities first initializes ModBlocks, whose static setup registers the block.
 */
package com.github.jalnenex.ethermediumcore.block;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.block.entity.EtherealCampfireBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * Null until registerBlockEntities has run; set once there.
     */
    public static class_2591<EtherealCampfireBlockEntity> ETHEREAL_CAMPFIRE_BE_TYPE;

    public static void registerBlockEntities() {
        Ethermediumcore.LOGGER.info("Registering Mod Block Entities for " + Ethermediumcore.MOD_ID);

        // The built type accepts only the ethereal campfire block.
        ETHEREAL_CAMPFIRE_BE_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655(Ethermediumcore.MOD_ID, "ethereal_campfire_be"),
                FabricBlockEntityTypeBuilder.create(EtherealCampfireBlockEntity::new,
                        ModBlocks.ETHEREAL_CAMPFIRE).build()
        );
    }
}
