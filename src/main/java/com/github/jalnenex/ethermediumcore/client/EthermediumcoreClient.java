/*
 * Client entry point that puts the ethereal campfire block in the cutout render layer, so fully
 * transparent texture pixels are skipped rather than blended, then logs a startup message.
 */
package com.github.jalnenex.ethermediumcore.client;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

/**
 * The environment annotation limits this initializer to the client, matching the client-only
 * render layer API it calls.
 */
@Environment(EnvType.CLIENT)
public class EthermediumcoreClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register cutout render layer for ethereal campfire
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ETHEREAL_CAMPFIRE, class_1921.method_23581());

        Ethermediumcore.LOGGER.info("Initializing Etherealmediumcore Client");
    }
}
