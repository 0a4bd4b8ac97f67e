/*
 * Builds the /lifecharge command tree once Fabric fires its command registration event. The give
 * and set subcommands write an integer under the Life Charge stored-health key in the item's
 * custom data, which is the value the client mixins test for being above zero. The spawn
 * subcommand places a lit ethereal campfire in front of the executing player. Each handler returns
 * 1 on success and 0 on a reported failure.
 */
package com.github.jalnenex.ethermediumcore.command;

import com.github.jalnenex.ethermediumcore.block.EtherealCampfireBlock;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Registers /lifecharge give <player> <health>, /lifecharge set <amount> and /lifecharge spawn.
 */
public class ModCommands {

    // Static field for the exception type
    private static final SimpleCommandExceptionType NOT_HOLDING_DIAMOND_EXCEPTION =
            new SimpleCommandExceptionType(class_2561.method_43470("You must be holding an Ethereal Diamond in your main hand."));


    public static void register() {
        // Only subscribes here; the tree is built later, when the event supplies the dispatcher.
        CommandRegistrationCallback.EVENT.register(ModCommands::registerCommands);

    }

    /**
     * The give and set integer arguments have no bounds, so zero and negative amounts are accepted
     * and stored as given.
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {

        // The permission check sits on the root literal, so every subcommand requires level 2.
        dispatcher.register(
                class_2170.method_9247("lifecharge")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("give")
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .then(class_2170.method_9244("health", IntegerArgumentType.integer()) // Takes target health args
                                                .executes(ModCommands::executeGiveDiamond))))
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                                        .executes(ModCommands::executeSetLifecharge)))
                        .then(class_2170.method_9247("spawn").executes(ModCommands::executeSpawnEtherealFire))
        );
    }

    /**
     * Requires a player source, because getting the player throws for non-player sources such as
     * the console.
     */
    private static int executeSpawnEtherealFire(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();
        class_1937 world = player.method_51469();

        class_2350 playerFacing = player.method_5735();
        // The target is one block from the player's feet along their horizontal facing; e.g. feet
        // at (10,64,5) facing north gives (10,64,4).
        class_2338 targetPos = player.method_24515().method_10079(playerFacing, 1);

        // The campfire is set lit and turned opposite to the player's facing, so it faces back
        // toward the player.
        class_2680 campfireState = ModBlocks.ETHEREAL_CAMPFIRE.method_9564()
                .method_11657(EtherealCampfireBlock.field_17352, true)
                .method_11657(EtherealCampfireBlock.field_17564, playerFacing.method_10153());

        // Both checks must pass: the current block must be replaceable and the campfire state must
        // be placeable there, otherwise nothing changes.
        if (world.method_8320(targetPos).method_45474() && campfireState.method_26184(world, targetPos)) {
            world.method_8501(targetPos, campfireState);
            source.method_9226(() -> class_2561.method_43470("Spawned Ethereal Campfire at " + targetPos.method_23854()), false);
            return 1;
        } else {
            source.method_9213(class_2561.method_43470("Cannot place Ethereal Campfire at " + targetPos.method_23854() + ". Space might be occupied or unsuitable."));
            return 0;
        }
    }

    /**
     * Builds a fresh stack whose custom data holds only the stored health key, set to the given
     * argument.
     */
    private static int executeGiveDiamond(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 targetPlayer = class_2186.method_9315(context, "player");
        int healthAmount = IntegerArgumentType.getInteger(context, "health");

        class_1799 diamondStack = new class_1799(ModItems.LIFE_CHARGE);
        class_2487 customDataNbt = new class_2487();
        customDataNbt.method_10569(LifeChargeItem.STORED_HEALTH_KEY, healthAmount);
        diamondStack.method_57379(class_9334.field_49628, class_9279.method_57456(customDataNbt));

        boolean added = targetPlayer.method_31548().method_7394(diamondStack);

        // If the inventory insert fails, the stack is dropped at the player instead; only a null
        // drop result is reported as failure.
        if (!added) {
            class_1542 itemEntity = targetPlayer.method_7328(diamondStack, false);
            if (itemEntity == null) {
                source.method_9213(class_2561.method_43470("Failed to give item to " + targetPlayer.method_5477().getString() + " (inventory full and cannot drop?)"));
                return 0;
            } else {
                // This resets the pickup delay to its default. Setting the owner reserves the
                // dropped item for that player.
                itemEntity.method_6988();
                itemEntity.method_48349(targetPlayer.method_5667());
            }
        }

        // Unlike spawn and set, this feedback is also broadcast to operators.
        source.method_9226(() -> class_2561.method_43470("Gave Ethereal Diamond (" + healthAmount + " hearts) to " + targetPlayer.method_5477().getString()), true);
        return 1;
    }

    /**
     * Edits only the main-hand stack; a wrong item raises a syntax exception, which reports the
     * error and sets no value.
     */
    private static int executeSetLifecharge(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();
        // Get the 'amount' argument
        int amount = IntegerArgumentType.getInteger(context, "amount");

        // Check the main hand
        class_1799 heldStack = player.method_5998(class_1268.field_5808);

        // Ensure the player is holding the diamond by throwing the exception
        if (!heldStack.method_31574(ModItems.LIFE_CHARGE)) {
            throw NOT_HOLDING_DIAMOND_EXCEPTION.create(); // Throw the specific exception
        }

        // Use modern API to set/modify NBT
        heldStack.method_57368(class_9334.field_49628, class_9279.field_49302, component -> {
            // Works on a copy of the existing NBT, so other keys survive and only the stored
            // health key is overwritten; e.g. set 5 replaces any old value with 5.
            class_2487 nbt = component.method_57461();
            nbt.method_10569(LifeChargeItem.STORED_HEALTH_KEY, amount);
            return class_9279.method_57456(nbt);
        });

        source.method_9226(() -> class_2561.method_43470("Set stored hearts in held Ethereal Diamond to " + amount), false);
        return 1;
    }
}
