/*
 * Holds two settings as public fields with defaults, which the AutoConfig library loads, saves and
 * shows in a settings screen with tooltips; the Jankson @Comment texts are written next to each
 * value in the file.
 */
package com.github.jalnenex.ethermediumcore.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

/**
 * The name here identifies this config for AutoConfig when it is stored and looked up.
 */
@Config(name = "ethermediumcore")
@Config.Gui.Background("minecraft:textures/block/soul_sand.png") // Static background
public class ModConfig implements ConfigData {

    /**
     * Entries are plain identifier strings, and nothing in this class checks that they name a real
     * item or tag.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("List of item or tag identifiers required to turn a Soul Campfire into an Ethereal Campfire.\n" +
            "Examples: 'minecraft:diamond', 'c:gems/diamond', 'minecraft:logs'.\n" +
            "The system checks if it's an item first, then if it's a tag.\n" +
            "Default value: minecraft:echo_shard")
    public String[] campfireOfferingItems = {"minecraft:echo_shard"};

    /**
     * The false default matches the one stated in the comment, so the two must be kept in step
     * when either changes.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("If true, gaining a heart container also heals the player.\n" +
            "If false, only max health increases.\n" +
            "Default value: false")
    public boolean healOnHeartIncrease = false;
}
