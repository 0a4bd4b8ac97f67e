package com.github.jalnenex.ethermediumcore.client.mixin;

import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_591;
import net.minecraft.class_746;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_591.class)
@Environment(EnvType.CLIENT)
public abstract class PlayerEntityModelMixin {

    // Target the boolean variable 'bl' which determines if the full model set should be rendered.
    // 'bl' is true if the player is NOT a spectator.
    @ModifyVariable(method = "setAngles(Lnet/minecraft/client/render/entity/state/PlayerEntityRenderState;)V",
            at = @At(value = "STORE", ordinal = 0), ordinal = 0)
    private boolean ethermediumcore$modifySpectatorVisibilityVariable(boolean originalShowModel, class_10055 state) {
        // Only a false value, meaning a spectator, can be changed. A true value passes through
        // untouched.
        if (!originalShowModel) {
            // The hands checked belong to the local player, not the player being drawn. While the
            // local player holds a charged item, every spectator model is shown.
            class_310 client = class_310.method_1551();
            class_746 clientPlayer = client.field_1724;

            if (clientPlayer != null) {
                // Check client player's hands for the special item
                class_1799 mainHandStack = clientPlayer.method_6047();
                class_1799 offHandStack = clientPlayer.method_6079();
                class_1799 stackToCheck = class_1799.field_8037;

                if (mainHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                    stackToCheck = mainHandStack;
                } else if (offHandStack.method_31574(ModItems.LIFE_CHARGE)) {
                    stackToCheck = offHandStack;
                }

                if (!stackToCheck.method_7960()) {
                    // Use modern API
                    class_9279 customData = stackToCheck.method_57825(class_9334.field_49628, class_9279.field_49302);
                    // A missing key, or a value of zero or less, counts as uncharged, matching the
                    // other mixins.
                    boolean hasCharge = customData.method_57450(LifeChargeItem.STORED_HEALTH_KEY) && customData.method_57461().method_10550(LifeChargeItem.STORED_HEALTH_KEY) > 0;

                    if (hasCharge) {
                        // Spectator has the charge, make the model render *now* if it didn't already
                        return true;
                    }
                }
            }
        }

        // Otherwise (not spectator, or spectator without charge, or no player), return the original value of 'bl'
        return originalShowModel;
    }
}
