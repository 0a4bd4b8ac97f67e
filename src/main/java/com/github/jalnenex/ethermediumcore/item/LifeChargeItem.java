package com.github.jalnenex.ethermediumcore.item;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.util.HealthAnimationHandler;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * A consumable item that stores a number of hearts
 * and can be used to revive a spectator.
 */
public class LifeChargeItem extends class_1792 {
    /** The NBT key used to store the health value. */
    public static final String STORED_HEALTH_KEY = "StoredHearts";

    public LifeChargeItem(class_1792.class_1793 settings) {super(settings);}

    /**
     * Gets the number of hearts stored in an item stack's NBT data.
     *
     * @param stack The item stack.
     * @return The number of stored hearts (can be 0 or negative.)
     */
    private static int getStoredHearts(class_1799 stack) {
        // The second argument is the fallback when the stack has no such data. A missing key then
        // reads as 0, which the tooltip shows as empty.
        class_2487 nbt = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        return nbt.method_10550(STORED_HEALTH_KEY);
    }

    /**
     * Sets a specific number of hearts for an item stack.
     *
     * @param stack The item stack to modify.
     * @param hearts The number of hearts (can be 0 or negative) to store.
     */
    private static void setStoredHearts(class_1799 stack, int hearts) {
        stack.method_57368(class_9334.field_49628, class_9279.field_49302, component -> {
            class_2487 nbt = component.method_57461();
            nbt.method_10569(STORED_HEALTH_KEY, hearts);
            return class_9279.method_57456(nbt);
        });
    }

    /**
     * Appends tooltip information to the item, showing how many hearts are stored.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        int hearts = getStoredHearts(stack);
        // Only exactly 0 counts as empty. Negative counts are shown too.
        if (hearts != 0) {
            // The plural suffix uses the absolute value, so -1 and 1 read singular and -2 reads
            // plural.
            tooltip.add(class_2561.method_43469("item.ethermediumcore.life_charge.tooltip.health", hearts, (Math.abs(hearts) > 1 ? "s" : ""))
                    .method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43471("item.ethermediumcore.life_charge.tooltip.empty").method_27692(class_124.field_1063));
        }
        super.method_7851(stack, context, tooltip, type);
    }

    /**
     * Makes the item "glow" if it has hearts stored.
     */
    @Override public boolean method_7886(class_1799 stack) {return getStoredHearts(stack) != 0;}

    /**
     * Called when a player uses the item on another entity.
     * <p>
     * If the entity is a spectator player and the item has hearts stored,
     * the spectator is revived and receives the stored hearts.
     * If the user isn't in creative, the item is consumed.
     *
     * @return SUCCESS if the spectator was revived, FAIL if the item had no hearts to give, otherwise PASS.
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_1937 world = user.method_37908();
        // Revival runs only on the server and only on server player targets. Every other case
        // falls through to PASS.
        if (!world.field_9236 && entity instanceof class_3222 target) {
            if (target.method_7325()) {
                int hearts = getStoredHearts(stack);
                // Zero or negative charges never revive. The user gets a message instead, and the
                // charge is kept.
                if (hearts > 0) {
                    class_1324 maxHealth = target.method_5996(class_5134.field_23716);
                    if (maxHealth != null) {
                        // 2.0 health is one heart, so the target restarts at one heart.
                        maxHealth.method_6192(2.0);
                        target.method_6033(2.0f);
                        Ethermediumcore.LOGGER.info("Player {} revived player {} starting at {} heart.", user.method_5477().getString(), target.method_5477().getString(), (int) (maxHealth.method_6201() / 2));
                        // One heart was already given above. For example, 3 stored hearts give
                        // 1 now and 2 through the animation.
                        if (hearts > 1) {
                            //noinspection DataFlowIssue
                            HealthAnimationHandler.startAnimation(target, hearts - 1);
                            Ethermediumcore.LOGGER.info("Starting health animation for {} additional hearts for player {}.", (hearts - 1), target.method_5477().getString());
                        }
                    } else {
                        Ethermediumcore.LOGGER.warn("Could not find max health attribute for revived player {}", target.method_5477().getString());
                    }

                    // The game mode is switched even when the attribute was missing and no health
                    // was set.
                    target.method_7336(class_1934.field_9215);

                    // Creative users keep the charge.
                    if (!user.method_31549().field_7477) stack.method_7934(1);

                    world.method_8396(null, target.method_24515(), class_3417.field_14709, class_3419.field_15248, 0.8f, 1.0f);
                    // The pitch is random in the range 0.9 to 1.0.
                    world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_15081, class_3419.field_15248, 0.7f, world.field_9229.method_43057() * 0.1f + 0.9f);
                    if (world instanceof class_3218 serverWorld) {
                        double x = target.method_23317();
                        // The burst is placed at 65% of the target's height. It uses 16 particles,
                        // spread 0.4 on each axis, at speed 0.1.
                        double y = target.method_23318() + target.method_17682() * 0.65;
                        double z = target.method_23321();
                        serverWorld.method_65096(class_2398.field_11207, x, y, z, 16, 0.4, 0.4, 0.4, 0.1);
                    }
                    return class_1269.field_5812;
                } else {
                    user.method_7353(class_2561.method_43470("This Life Charge is empty or has no hearts to give.").method_27692(class_124.field_1054), false);
                    return class_1269.field_5814;
                }
            }
        }
        return class_1269.field_5811;
    }

    /** Sets the animation shown while using the item. */
    @Override
    public class_1839 method_7853(class_1799 stack) {return class_1839.field_8950;}

    /** Sets how long it takes to use the item (in ticks). */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {return 32;}

    /** Called when a player starts using the item. */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    /** Called while the player is using the item. */
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // Use-tick effects are purely client side. The server returns at once.
        if (!world.field_9236) return;
        class_5819 random = world.method_8409();
        // Counts up from 0. For example, 28 remaining of 32 gives 4 elapsed ticks.
        int elapsedTicks = this.method_7881(stack, user) - remainingUseTicks;

        // Client side visuals (sound)
        if (elapsedTicks > 0 && elapsedTicks % 4 == 0) {
            // The sounds play on every fourth elapsed tick, skipping tick 0.
            world.method_8486(user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_20614.comp_349(), class_3419.field_15248, 0.5f + 0.5f * random.method_43048(2), random.method_43057() * 0.1f + 0.9f, false);
            world.method_8486(user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15081, class_3419.field_15248, 0.3f, random.method_43057() * 0.1f + 0.5f, false);
            world.method_8486(user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15026, class_3419.field_15248, 0.8f, random.method_43057() * 0.1f + 1.8f, false);
        }

        // Client side visuals (rising pixie dust)
        final int NUMBER_OF_PIXIE_PARTICLES_TO_SPAWN = 2;
        for (int particleIndex = 0; particleIndex < NUMBER_OF_PIXIE_PARTICLES_TO_SPAWN; particleIndex++) {
            // Create velocity to move the particle towards the player
            class_243 velocity = new class_243((random.method_43057() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0.0);
            // Pitch is applied before yaw, and both are converted from degrees to radians, so the
            // drift follows the view direction.
            velocity = velocity.method_1037(-user.method_36455() * (float) (Math.PI / 180.0f));
            velocity = velocity.method_1024(-user.method_36454() * (float) (Math.PI / 180.0f));
            // Create start position around the player's mouth
            class_243 start = new class_243((random.method_43057() - 0.5) * 0.3, -random.method_43057() * 0.6 - 0.3, 0.6);
            start = start.method_1037(-user.method_36455() * (float) (Math.PI / 180.0f));
            start = start.method_1024(-user.method_36454() * (float) (Math.PI / 180.0f));
            // The offset is translated to the user's position only after rotating, so the position
            // itself is never rotated.
            start = start.method_1031(user.method_23317(), user.method_23320(), user.method_23321());

            // An extra 0.05 is added upward on top of the rotated velocity.
            world.method_8406(new class_2392(class_2398.field_11218, stack),
                    start.field_1352, start.field_1351, start.field_1350, velocity.field_1352, velocity.field_1351 + 0.05, velocity.field_1350);
        }
    }

    /** Called when the player finishes using the item. */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {

        // Hearts are read from and removed from the stack in the active hand. The passed-in stack
        // is returned only when nothing is consumed.
        class_1268 hand = user.method_6058();
        class_1799 handStack = user.method_5998(hand);

        //Server side actions
        if (!world.field_9236 && user instanceof class_3222 player) {
            int hearts = getStoredHearts(handStack);
            // A charge with zero hearts does nothing and is kept. Negative counts are passed to
            // the animation unchanged.
            if (hearts != 0) {
                HealthAnimationHandler.startAnimation(player, hearts);
                Ethermediumcore.LOGGER.info("Player {} started consuming Life Charge with {} hearts.", player.method_5477().getString(), hearts);

                // Unlike the revive sound, this one uses the player's own sound category.
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15081, player.method_5634(), 0.7f, world.field_9229.method_43057() * 0.1f + 0.9f);
                if (world instanceof class_3218 serverWorld) {
                    double x = player.method_23317();
                    double y = player.method_23318() + player.method_17682() * 0.65;
                    double z = player.method_23321();
                    serverWorld.method_65096(class_2398.field_11207, x, y, z, 16, 0.4, 0.4, 0.4, 0.1);
                }

                // Consume item unless in creative.
                if (!player.method_31549().field_7477) {
                    handStack.method_7934(1);
                    // The empty stack is returned once the count reaches 0, which clears the hand.
                    return handStack.method_7960() ? class_1799.field_8037 : handStack;
                }
            }
        }

        return stack;
    }
}
