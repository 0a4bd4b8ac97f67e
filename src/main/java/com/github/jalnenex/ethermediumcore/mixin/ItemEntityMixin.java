package com.github.jalnenex.ethermediumcore.mixin;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.config.ModConfig;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_151;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    @Shadow
    private int field_7202; // Ticks left before the item can be picked up.

    @Shadow
    public abstract class_1799 method_6983();

    // Constructor needed since we extend Entity
    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // Inject into the tick method of ItemEntity.
    // 'at = @At("TAIL")' means code injected runs when method finishes.
    @Inject(at = @At("TAIL"), method = "tick")
    private void ethermediumcore$onTickCheckCampfire(CallbackInfo ci) {
        class_1937 world = this.method_37908(); // Use standard Entity method to get world

        // Block replacement and stack consumption run on the server only, so each offering is
        // handled once.
        if (world.field_9236) {
            return;
        }

        // This config check runs first, on every tick, for every item entity, so the list is
        // scanned even when no campfire is near.
        if (!ethermediumcore$isOfferingItem(this.method_6983())) {
            return;
        }

        // The item's own block cell must hold the campfire. An item in a neighbouring cell
        // does not count.
        class_2338 currentPos = this.method_24515(); // Use standard Entity method to get position
        class_2680 blockState = world.method_8320(currentPos);

        // Check if the item is inside a vanilla campfire
        if (blockState.method_27852(class_2246.field_23860)) {
            // Only convert a lit campfire
            if (blockState.method_11654(class_3922.field_17352)) {

                // --- Convert the Block ---
                world.method_8652(currentPos, ModBlocks.ETHEREAL_CAMPFIRE.method_9564()
                        .method_11657(class_3922.field_17352, true) // Start it lit
                        .method_11657(class_3922.field_17564, blockState.method_11654(class_3922.field_17564))
                        .method_11657(class_3922.field_17354, blockState.method_11654(class_3922.field_17354))
                , 3); // Notify neighbors

                // --- Add Effects ---
                // Play a sound
                world.method_8396(null, // Player (null means play for all nearby)
                        currentPos,
                        class_3417.field_14703,
                        class_3419.field_15245,
                        1.0f, // Volume
                        1.0f);// Pitch

                // Add particles (server-side only)
                if (world instanceof class_3218 serverWorld) {
                    // Centres the particles on the block: pos (10, 64, -3) gives (10.5, 64.5,
                    // -2.5).
                    double x = currentPos.method_10263() + 0.5;
                    double y = currentPos.method_10264() + 0.5;
                    double z = currentPos.method_10260() + 0.5;

                    serverWorld.method_65096(class_2398.field_11207,
                            x, y, z,
                            200,
                            0.0D, 4.0D, 0.0D,
                            0.05D);
                }

                // --- Consume the Item ---
                class_1799 currentStack = this.method_6983();
                // One item is used per conversion. The block is then no longer a vanilla
                // campfire, so the rest of the stack stays on the ground.
                currentStack.method_7934(1);
                if (currentStack.method_7960()) {
                    // The entity is discarded only once its stack is empty.
                    this.method_31472(); // Remove the ItemEntity
                }
            }
        }
    }

    /**
     * Each trimmed, non-blank entry is tried first as an item id, then as an item tag with the
     * same id, and the first match wins. A bad entry is logged and skipped without stopping the
     * loop. Because this runs every tick for every item entity, its warning repeats just as often.
     */
    private boolean ethermediumcore$isOfferingItem(class_1799 stack) {
        ModConfig config = Ethermediumcore.getConfig();
        for (String entry : config.campfireOfferingItems) {
            String trimmedEntry = entry.trim(); // Trim whitespace
            if (trimmedEntry.isEmpty()) continue; // Skip empty lines in config

            try {
                // Parse identifier, throws InvalidIdentifierException on error
                class_2960 id = class_2960.method_60654(trimmedEntry);

                // Try checking as a specific Item first
                Optional<class_1792> itemOptional = Optional.ofNullable(class_7923.field_41178.method_63535(id));
                // A null lookup result becomes an empty Optional and falls through to the tag
                // check.
                if (itemOptional.isPresent() && stack.method_31574(itemOptional.get())) {
                    return true; // Match found
                }

                // If item didn't match or wasn't found, try checking as an Item Tag
                class_6862<class_1792> tagKey = class_6862.method_40092(class_7924.field_41197, id);
                if (stack.method_31573(tagKey)) {
                    return true; // Match found
                }

            } catch (class_151 e) {
                // Log if an entry is not a valid identifier format
                Ethermediumcore.LOGGER.warn("Invalid identifier format in campfire offering config: '{}'. Skipping entry. Please use 'namespace:path' format.", trimmedEntry);
            } catch (Exception e) {
                // Log other potential errors during checking
                Ethermediumcore.LOGGER.error("Unexpected error checking campfire offering config entry '{}': {}", trimmedEntry, e.getMessage(), e);
            }
        }

        // If loop completes without finding a match, return false
        return false;
    }
}
