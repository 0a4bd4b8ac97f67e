package com.github.jalnenex.ethermediumcore;

import com.github.jalnenex.ethermediumcore.block.ModBlockEntities;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.command.ModCommands;
import com.github.jalnenex.ethermediumcore.config.ModConfig;
import com.github.jalnenex.ethermediumcore.event.SpectatorViewHandler;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import com.github.jalnenex.ethermediumcore.util.HealthAnimationHandler;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point. onInitialize runs once at startup and sets up everything in this mod.
 */
public class Ethermediumcore implements ModInitializer {
	public static final String MOD_ID = "ethermediumcore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static ModConfig config;

	// Key of the custom damage type
	public static final class_5321<class_8110> ETHEREAL_SACRIFICE_DAMAGE_TYPE = class_5321.method_29179(
			class_7924.field_42534,
            class_2960.method_60655(MOD_ID, "ethereal_sacrifice")
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Ethermediumcore");

		// Register the config.
		AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);

		// Get the config instance after it's loaded
		config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
		// The config is loaded before any registration below, so code that calls getConfig while
		// registering sees loaded values.
		LOGGER.info("Configuration loaded.");

		// Register Mod Block Entities, Items, and Blocks
		ModBlockEntities.registerBlockEntities();
		// ModBlockEntities has already read ModBlocks.ETHEREAL_CAMPFIRE, which loads ModBlocks and
		// registers the block and its item. registerBlocks below only logs.
		ModItems.registerItems();
		ModBlocks.registerBlocks();

		// Call the handler's registration method
		SpectatorViewHandler.register();

		// Register the command from the handler class
		ModCommands.register();

		// Register the tick handler for health animations
		HealthAnimationHandler.registerTickHandler();
	}

	public static class_1282 getSacrificeDamageSource(class_1937 world) {
		// Uses a built-in source from the world's damage sources
		return world.method_48963().method_48829();
	}

	// Make config accessible
  public static ModConfig getConfig() {
    // config is only assigned in onInitialize. Earlier callers get a warning and the holder's
    // current instance instead.
    if (config == null) {
      LOGGER.warn("ModConfig accessed before initialization! Returning default/uninitialized config.");
      return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }
    return config;
  }
}
