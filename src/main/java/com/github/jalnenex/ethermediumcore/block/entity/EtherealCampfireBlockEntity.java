/*
 * Holds the block entity for the ethereal campfire; it only binds a position and block state to
 * the mod's registered block entity type.
 */
package com.github.jalnenex.ethermediumcore.block.entity;

import com.github.jalnenex.ethermediumcore.block.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class EtherealCampfireBlockEntity extends class_2586 {
    public EtherealCampfireBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ETHEREAL_CAMPFIRE_BE_TYPE, pos, state);
    }
}
