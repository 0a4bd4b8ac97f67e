/*
 * Overrides the entity tracker's decision on whether a server player should track an entity. The
 * decision becomes true only when the tracked entity is a class_1657, method_7325 is true for it
 * and false for the viewer, and the viewer holds LIFE_CHARGE in either hand; otherwise the
 * computed value passes through.
 */
package com.github.jalnenex.ethermediumcore.mixin;

import com.github.jalnenex.ethermediumcore.item.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(targets = "net.minecraft.server.world.ServerChunkLoadingManager$EntityTracker")
public abstract class EntityTrackerMixin {

    @Shadow
    @Final
    private class_1297 field_18247; // The entity being tracked

    /**
     * STORE with ordinal 0 targets the first boolean local assigned in updateTrackedStatus, so the
     * returned value replaces it at that assignment.
     */
    @ModifyVariable(
            method = "updateTrackedStatus(Lnet/minecraft/server/network/ServerPlayerEntity;)V",
            ordinal = 0,
            at = @At("STORE"))
    private boolean ethermediumcore$forceSpectatorTracking(boolean originalShouldTrack,
                                                           class_3222 player) {
        if (field_18247 instanceof class_1657 && field_18247.method_7325() && !player.method_7325()) {
            class_1799 mainHandStack = player.method_6047();
            class_1799 offHandStack = player.method_6079();

            // Either hand counts, so an off-hand LIFE_CHARGE alone is enough.
            boolean holdingDiamond = mainHandStack.method_31574(ModItems.LIFE_CHARGE) ||
                    offHandStack.method_31574(ModItems.LIFE_CHARGE);

            if (holdingDiamond) {
                return true; // Return TRUE to force tracking/visibility for other players
            }
        }

        return originalShouldTrack; // Otherwise, return Minecraft's original decision (can be false)
    }

}
