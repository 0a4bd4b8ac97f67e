package com.github.jalnenex.ethermediumcore.client.mixin;

import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;

import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_757;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Only the raycast call inside findCrosshairTarget is redirected, so crosshair targeting changes
 * and other raycasts stay as they are.
 */
@Mixin(class_757.class)
@Environment(EnvType.CLIENT)
public abstract class GameRendererMixin { // Client-side only mixin

    /**
     * Gives access to the game client this renderer belongs to, used to read the local player.
     */
    @Shadow @Final private class_310 field_4015;

    // Redirect the call to ProjectileUtil.raycast within findCrosshairTarget
    @Redirect(method = "findCrosshairTarget(Lnet/minecraft/entity/Entity;DDF)Lnet/minecraft/util/hit/HitResult;",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/entity/projectile/ProjectileUtil;raycast(" +
                            "Lnet/minecraft/entity/Entity;" +
                            "Lnet/minecraft/util/math/Vec3d;" +
                            "Lnet/minecraft/util/math/Vec3d;" +
                            "Lnet/minecraft/util/math/Box;" +
                            "Ljava/util/function/Predicate;" +
                            "D)" + // Signature matches standard raycast
                            "Lnet/minecraft/util/hit/EntityHitResult;"))
    private class_3966 ethermediumcore$modifyRaycastPredicate(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> originalPredicate, double maxDistance) {

        // Check if the player is holding the charged item
        class_1657 clientPlayer = field_4015.field_1724;
        // Keep this check identical to the ones in EntityRendererMixin and PlayerEntityModelMixin,
        // so that any spectator who is drawn can also be targeted.
        boolean holdingChargedDiamond = false;
        if (clientPlayer != null) {
            class_1799 mainHandStack = clientPlayer.method_6047();
            class_1799 offHandStack = clientPlayer.method_6079();
            class_1799 stackToCheck = class_1799.field_8037;

            // The main hand takes priority. The off hand is only checked when the main hand lacks
            // the item.
            if (mainHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                stackToCheck = mainHandStack;
            } else if (offHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                stackToCheck = offHandStack;
            }

            if (!stackToCheck.method_7960()) {
                // Use modern API
                class_9279 customData = stackToCheck.method_57825(class_9334.field_49628, class_9279.field_49302);
                // A missing StoredHearts key, or a value of zero or less, leaves this false.
                holdingChargedDiamond = customData.method_57450(LifeChargeItem.STORED_HEALTH_KEY) && customData.method_57461().method_10550(LifeChargeItem.STORED_HEALTH_KEY) > 0;
            }
        }

        // Both branches perform the raycast exactly once, with the same start, end, box and
        // distance. Only the predicate differs.
        if (holdingChargedDiamond) {
            // Define a new predicate that wraps the original one.
            // It allows spectators to be targeted if holding the charged diamond.
            Predicate<class_1297> customPredicate = targetEntity -> {
                // Spectators pass even when the original predicate would reject them. Every other
                // entity still goes through the original predicate unchanged.
                if (targetEntity instanceof class_1657 player && player.method_7325()) {
                    // If holding the charged diamond AND the target is a spectator, always allow targeting.
                    return true;
                }
                // Otherwise, fall back to the original predicate's logic.
                return originalPredicate.test(targetEntity);
            };

            // Call the original raycast method with our new custom predicate.
            return class_1675.method_18075(entity, start, end, box, customPredicate, maxDistance);

        } else {
            // Not holding the charged diamond, call the original raycast with the original predicate.
            return class_1675.method_18075(entity, start, end, box, originalPredicate, maxDistance);
        }
    }
}
