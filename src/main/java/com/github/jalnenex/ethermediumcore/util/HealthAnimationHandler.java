package com.github.jalnenex.ethermediumcore.util;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.config.ModConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_2765;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Changes max health one heart (2 points) at a time from the server tick, with one animation per
 * player UUID.
 */
public class HealthAnimationHandler {

    // Store pending animations per player UUID
    private static final Map<UUID, AnimationState> activeAnimations = new ConcurrentHashMap<>();

    private static final int MIN_TICKS_PER_HEART = 2; // Fastest speed (0.1s delay)
    private static final int MAX_TICKS_PER_HEART = 10; // Slowest speed (0.5s delay)
    private static final double MIN_MAX_HEALTH = 2.0; // Lowest max health a decrease can reach

    // Call this method ONCE in your mod's main @Override onInitialize()
    public static void registerTickHandler() {
        ServerTickEvents.END_SERVER_TICK.register(HealthAnimationHandler::onServerTick);
    }

    /**
     * Starts or updates a health animation for a player.
     * @param player The player whose health will be animated.
     * @param deltaHearts The total number of hearts to add (positive) or remove (negative).
     */
    public static void startAnimation(class_3222 player, int deltaHearts) {
        // A zero delta leaves any running animation untouched. Otherwise a new call replaces the
        // running animation and restarts from zero steps, without adding to the hearts still
        // pending.
        if (deltaHearts == 0) {
            return; // No change, no animation needed
        }
        // Store the state for this player
        activeAnimations.put(player.method_5667(), new AnimationState(deltaHearts));
    }

    /**
     * Called every server tick to process pending animations.
     */
    private static void onServerTick(MinecraftServer server) {
        // ConcurrentHashMap iterators are weakly consistent and support remove, so startAnimation
        // can replace entries while this loop runs.
        Iterator<Map.Entry<UUID, AnimationState>> iterator = activeAnimations.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, AnimationState> entry = iterator.next();
            UUID playerUuid = entry.getKey();
            AnimationState state = entry.getValue();

            class_3222 player = server.method_3760().method_14602(playerUuid);

            // An offline player's animation is dropped, not resumed on rejoin.
            if (player == null || state.heartsProcessed >= Math.abs(state.targetDeltaHearts)) {
                iterator.remove();
                continue;
            }

            state.timer--;

            if (state.timer <= 0) {
                // The delay after a step is 2 + 8 * progress^2 / 2 ticks, rounded, so it ranges
                // from 2 to 6. For 4 hearts the gaps are 2, 3 and 4 ticks.
                applyOneHeartStep(player, state);

                // Calculate the next interval using an easing curve
                float progress = (state.targetDeltaHearts != 0) ? (float) state.heartsProcessed / Math.abs(state.targetDeltaHearts) : 1.0f;
                // Ease-in curve on the delay (steps start fast, slow down toward the end)
                float easeInFactor = progress * progress; // Square it

                // Interpolate the delay based on the eased progress
                float nextDelay = MIN_TICKS_PER_HEART + (MAX_TICKS_PER_HEART - MIN_TICKS_PER_HEART) * easeInFactor / 2;

                // Round to nearest integer tick for the timer
                state.timer = Math.round(nextDelay);


                // Check if this was the last heart
                if (state.heartsProcessed >= Math.abs(state.targetDeltaHearts)) {
                    iterator.remove(); // Remove animation when finished
                }
            }
        }
    }

    /**
     * Helper method to apply the effects of one heart increase or decrease and play sound.
     * READS config, applies max health change per heart, handles healing if enabled.
     */
    private static void applyOneHeartStep(class_3222 player, AnimationState state) {
        class_1937 world = player.method_37908(); // Get world for sound
        int healthChange = Integer.signum(state.targetDeltaHearts) * 2; // +2 for increase, -2 for decrease

        ModConfig config = Ethermediumcore.getConfig();

        // Apply max health changes server-side
        class_1324 maxHealthAttribute = player.method_5996(class_5134.field_23716);
        // If the attribute is missing, the step still heals, counts and plays its sound.
        if (maxHealthAttribute != null) {
            double currentMax = maxHealthAttribute.method_6201();
            double newMax = currentMax + healthChange;

            // Ensure max health doesn't go below 2.0
            if (healthChange < 0) {
                // Only decreases are clamped. A decrease step on a max below 2.0 raises it to 2.0.
                newMax = Math.max(MIN_MAX_HEALTH, newMax);
            }

            // The values are equal only for a decrease already at the 2.0 floor. That ends the
            // animation with no sound and no count.
            if (newMax != currentMax) {
                maxHealthAttribute.method_6192(newMax);
                // If current health exceeds the new max, clamp it to the new max
                if (player.method_6032() > newMax) {
                    // Only a decrease can leave health above the new max.
                    player.method_6033((float) newMax);
                }
            } else if (healthChange < 0 && currentMax <= MIN_MAX_HEALTH){
                // If max health is already at minimum and we're trying to decrease, stop animation
                state.heartsProcessed = Math.abs(state.targetDeltaHearts);
                return;
            }
        } else {
            System.err.println("Warning: Could not find MAX_HEALTH attribute for player " + player.method_5477().getString());
        }

        // Apply healing server-side ONLY if config is enabled AND it's a heart increase animation
        // Healing uses healthChange, so each increase step heals the same 2 points it adds to the
        // max.
        if (config.healOnHeartIncrease && healthChange > 0) {
            player.method_6025(healthChange);
        }

        // This is counted before the pitch is computed, so even the first step is part-way along.
        // Adding 4 hearts gives pitches 0.75, 1.0, 1.25 and 1.5.
        state.heartsProcessed++;

        // --- Play Heartbeat Sound ---
        float lowPitch = 0.5F;
        float highPitch = 1.5F;
        // Determine starting pitch based on whether we are adding or removing hearts
        // Start high, go low if removing; Start low, go high if adding
        float startPitch = (state.targetDeltaHearts > 0) ? lowPitch : highPitch;
        float endPitch = (state.targetDeltaHearts > 0) ? highPitch : lowPitch;

        // Calculate progress for interpolation (0.0 to 1.0)
        float progress = (state.targetDeltaHearts != 0) ? (float)state.heartsProcessed / Math.abs(state.targetDeltaHearts) : 1.0f;

        // Linear interpolation for pitch
        float pitch = startPitch + (endPitch - startPitch) * progress;

        // Clamp pitch to valid range (0.5 to 2.0 for sounds)
        pitch = class_3532.method_15363(pitch, 0.5f, 2.0f);

        // Sent as a packet on the player's own connection, so only that player hears the
        // heartbeat.
        class_6880<class_3414> soundEntry = class_6880.method_40223(class_3417.field_15197);
        // Create the packet manually
        class_2765 packet = new class_2765(
                soundEntry,
                class_3419.field_15248,
                player, // Sound source entity
                0.5F, // Volume (0.0 to 1.0+) - Slightly lower than default 1.0
                pitch, // The calculated pitch
                world.method_8409().method_43055() // Seed for variations
        );

        // Send the packet ONLY to the target player
        player.field_13987.method_52391(packet, null);
        // --- End Sound Playing ---
    }

    /**
     * Internal class to track the state of an ongoing animation for a player.
     * It only tracks target, processed count, and timer.
     */
    private static class AnimationState {
        final int targetDeltaHearts; // Positive for increase, negative for decrease
        int heartsProcessed;
        int timer;

        AnimationState(int deltaHearts) {
            this.targetDeltaHearts = deltaHearts;
            this.heartsProcessed = 0;
            // The first step lands after MIN_TICKS_PER_HEART ticks, on the second server tick.
            this.timer = MIN_TICKS_PER_HEART;
        }
    }
}
