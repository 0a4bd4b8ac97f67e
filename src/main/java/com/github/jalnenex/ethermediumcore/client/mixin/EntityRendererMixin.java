/*
 * Hooks the end of the entity renderer's visibility check so spectator players can be seen by the
 * local player. When vanilla has decided not to render a spectator player, the hook looks for a
 * Life Charge in the local player's hands. If that stack's custom data stores a health value above
 * zero, it overrides the result to true. Otherwise the vanilla result stands.
 */
package com.github.jalnenex.ethermediumcore.client.mixin;

import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_897;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
@Environment(EnvType.CLIENT)
public abstract class EntityRendererMixin<T extends class_1297> {

    @Inject(method = "shouldRender(Lnet/minecraft/entity/Entity;Lnet/minecraft/client/render/Frustum;DDD)Z", at = @At("RETURN"), cancellable = true)
    private void ethermediumcore$makeSpectatorsVisibleReturn(T entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> cir) {

        // Only acts when vanilla said not to render and the target is a spectator player; entities
        // that already render are left alone.
        if (!cir.getReturnValueZ() && entity instanceof class_1657 && entity.method_7325()) {
            class_310 client = class_310.method_1551();
            class_1657 clientPlayer = client.field_1724;

            // Does nothing without a local player, and never changes the result for the local
            // player's own entity.
            if (clientPlayer != null && entity != clientPlayer) {
                class_1799 mainHandStack = clientPlayer.method_6047();
                class_1799 offHandStack = clientPlayer.method_6079();
                class_1799 stackToCheck = class_1799.field_8037;

                // Check hand contents
                if (mainHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                    // The main hand wins: if both hands hold the item, only the main-hand stack is
                    // read, even when only the off-hand one is charged.
                    stackToCheck = mainHandStack;
                } else if (offHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                    stackToCheck = offHandStack;
                }

                if (!stackToCheck.method_7960()) {
                    // Use modern API to get custom data
                    class_9279 customData = stackToCheck.method_57825(class_9334.field_49628, class_9279.field_49302);
                    // A stack without custom data falls back to the empty default, so the key is
                    // absent and the stack counts as uncharged; zero or negative stored values
                    // also count as uncharged.
                    boolean hasCharge = customData.method_57450(LifeChargeItem.STORED_HEALTH_KEY) && customData.method_57461().method_10550(LifeChargeItem.STORED_HEALTH_KEY) > 0;

                    if (hasCharge) {
                        cir.setReturnValue(true); // Force visibility
                    }
                }
            }
        }
    }
}
