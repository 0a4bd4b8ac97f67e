package com.github.jalnenex.ethermediumcore.block;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;
import com.github.jalnenex.ethermediumcore.block.entity.EtherealCampfireBlockEntity;
import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1863;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3920;
import net.minecraft.class_3922;
import net.minecraft.class_3924;
import net.minecraft.class_3956;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5558;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

/**
 * A single-use sacrifice campfire. Stepping on it while lit trades max health for a life charge
 * item, and the position then holds an unlit class_2246.field_23860 instead of this block.
 */
public class EtherealCampfireBlock extends class_3922 implements class_2343 {
	// Constructor
	public EtherealCampfireBlock(class_4970.class_2251 settings) {
		super(true, 0, settings);
		// Define default settings
		// - LIT: Defaults to true, so it appears lit.
		// - SIGNAL_FIRE: Defaults to false.
		// - WATERLOGGED: Defaults to false, handled by the inherited campfire logic.
		// - FACING: Defaults to NORTH for orientation.
		this.method_9590(this.field_10647.method_11664()
				.method_11657(class_3922.field_17352, true)
				.method_11657(class_3922.field_17353, false)
				.method_11657(class_3922.field_17354, false)
				.method_11657(class_3922.field_17564, class_2350.field_11043));
	}
	
	// append properties to the block state definition.
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// This must list every property the constructor sets on the default state, because setting
		// a property missing from the definition fails at construction.
		builder.method_11667(field_17352, field_17353, field_17354, field_17564);
	}
	
	@Override
	public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
		// On a successful fill this returns true on both sides. Only the side where method_8608()
		// is false plays the sound, swaps the block and emits the event.
		if (super.method_10311(world, pos, state, fluidState)) {
			// Standard campfire extinguishing logic
			if (!world.method_8608()) {
        world.method_8396(null, pos, class_3417.field_15222, class_3419.field_15245, 1.0F, 1.0F);
        // Set the state back to the vanilla campfire but ensure it's waterlogged
        world.method_8652(pos, class_2246.field_23860.method_9564()
            .method_11657(class_3922.field_17352, false) // Explicitly set LIT to false
            .method_11657(class_3922.field_17354, true) // Force WATERLOGGED to true
			      .method_11657(class_3922.field_17564, state.method_11654(class_3922.field_17564)),
            // Notify neighbors and clients, redraw on the main thread
            11);
        world.method_33596(null, class_5712.field_28733, pos);
			}
			return true;
		}
		return false;
	}
	
	// Using a shovel puts the fire out
	@Override
	public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Only a lit fire reacts to a shovel. An unlit one falls through to the checks below.
		if (state.method_11654(class_3922.field_17352) && stack.method_7909() instanceof class_1821) {
			if (!world.method_8608()) {
        world.method_8396(null, pos, class_3417.field_15222, class_3419.field_15245, 1.0F, 1.0F);
        // Set the state to a normal unlit campfire
        world.method_8652(pos, class_2246.field_23860.method_9564()
			      .method_11657(class_3922.field_17352, false)
			      .method_11657(class_3922.field_17354, state.method_11654(class_3922.field_17354))
			      .method_11657(class_3922.field_17564, state.method_11654(class_3922.field_17564)),
            // Notify neighbors and clients, redraw on the main thread
            11);
        // Emit a block change event for sound propagation
        world.method_33596(player, class_5712.field_28733, pos);
		    // Damage the tool if the player is not in creative mode.
		    if (!player.method_7337()) {
            // Costs one point of durability, charged to the hand that used the shovel.
            stack.method_7970(1, player, class_1657.method_56079(hand));
        }
		  }
		  return class_1269.field_5812;
		}
		// Refuse flint and steel and fire charges; everything else goes to the campfire logic.
    if (stack.method_31574(class_1802.field_8884) || stack.method_31574(class_1802.field_8814)) {
      return class_1269.field_5814;
    }
    return super.method_55765(stack, state, world, pos, player, hand, hit);
	}
	
	// A player stepping on the lit fire sacrifices half of their max health
	@Override
	public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
		// This runs once per fire, because the block is replaced below and later contacts reach
		// class_2246.field_23860 instead. Only lit fires on the server, touched by a class_3222,
		// count.
		if (!world.field_9236 && state.method_11654(field_17352) && entity instanceof class_3222 player) {
			// Get the current maximum health attribute for the player
			class_1324 maxHealthAttribute = player.method_5996(class_5134.field_23716);
			if (maxHealthAttribute == null) return; // Should not happen for players, but good practice

			double currentMaxHealth = maxHealthAttribute.method_6201();
			int storedHearts;
			double newMaxHealth;

			// The specific rounding logic
			if (currentMaxHealth <= 2.0) {
				// Base case: a player with 1 heart loses it, and stores 1 heart.
				newMaxHealth = 0.0;
				// A max health of 2 or less drops to 0, and the player is killed further down.
				storedHearts = 1;
			} else {
				// For example, max 20 keeps 5 hearts (10) and stores 5. Max 18 keeps ceil(4.5) = 5
				// hearts (10) and stores 4. Max 5 keeps ceil(1.25) = 2 hearts (4) and stores
				// floor(0.5) = 0.
				double currentHearts = currentMaxHealth / 2.0;
				// Calculate how many hearts to keep: half of the current total, rounded up to the nearest whole number.
				double heartsToKeep = Math.ceil(currentHearts / 2.0);
				newMaxHealth = heartsToKeep * 2.0;
				// Ensure the player always keeps at least one heart if they had more than one.
				if (newMaxHealth < 2.0) {
					newMaxHealth = 2.0;
				}
				// Calculate the health lost, then store it in whole hearts (rounding down).
				double healthLost = currentMaxHealth - newMaxHealth;
				storedHearts = (int) Math.floor(healthLost / 2.0);
			}
      // Ensure hearts to store is not negative
			if (storedHearts < 0) {
                storedHearts = 0;
            }

			// Set the player's new max health and store the sacrificed hearts.
			maxHealthAttribute.method_6192(newMaxHealth);

			Ethermediumcore.LOGGER.info("Player {} sacrificed health. New max: {}, Stored hearts: {}", player.method_5477().getString(), newMaxHealth, storedHearts);

			class_1799 etherealDiamondStack = new class_1799(ModItems.LIFE_CHARGE);

			// Store the amount of hearts in the item.
			class_2487 customDataNbt = new class_2487();
			// Code that reads LIFE_CHARGE must use the same "StoredHearts" key, and 0 is a valid
			// stored value.
			customDataNbt.method_10569(LifeChargeItem.STORED_HEALTH_KEY, storedHearts);
			etherealDiamondStack.method_57379(class_9334.field_49628, class_9279.method_57456(customDataNbt));

			// Create and spawn the life charge item
			class_1542 itemEntity = new class_1542(world,
				pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
				etherealDiamondStack
			);
			itemEntity.method_6988();
			// The item is spawned before the kill below, so it still drops when the sacrifice is
			// fatal.
			world.method_8649(itemEntity);

			// Turn off the Ethereal Campfire
			world.method_8652(pos, class_2246.field_23860.method_9564()
				.method_11657(class_3922.field_17352, false)
				.method_11657(class_3922.field_17354, state.method_11654(class_3922.field_17354))
				.method_11657(class_3922.field_17564, state.method_11654(class_3922.field_17564)),
				// Notify neighbors and clients of the change
				3);

			// Play the sacrifice sounds.
			world.method_8396(null, pos, class_3417.field_15222, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8396(null, pos, class_3417.field_15102, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8396(null, pos, class_3417.field_23060.comp_349(), class_3419.field_15245, 1.0F, 0.5F);

			// A player with no hearts left dies from the sacrifice.
			if (newMaxHealth <= 0) {
				// Float.MAX_VALUE makes the hit large enough to be lethal at any remaining health.
				player.method_64397((class_3218) world, Ethermediumcore.getSacrificeDamageSource(world), Float.MAX_VALUE);
                player.method_7281(class_3468.field_15421);
      } else if (player.method_6032() > newMaxHealth) {
    	  // Set current health to the new maximum if it's higher to prevent overhealing.
        player.method_6033((float) newMaxHealth);
	  }
    }
  }
		
	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		if (state.method_11654(class_3922.field_17352)) {
			// chance of campfire crackling.
            if (random.method_43048(10) == 0) {
                world.method_8486(
						pos.method_10263() + 0.5,
						pos.method_10264() + 0.5,
						pos.method_10260() + 0.5,
						class_3417.field_17483,
						class_3419.field_15245,
						0.5F + random.method_43057(),
						random.method_43057() * 0.7F + 0.6F,
						false
				);
            }
			// Particles rising from the fire
			if (random.method_43048(1) == 0) {
                for (int i = 0; i < random.method_43048(1) + 1; ++i) {
				world.method_8406(
					class_2398.field_11207,
					pos.method_10263() + 0.5,
					pos.method_10264() + 0.8,
					pos.method_10260() + 0.5,
					random.method_43059() * 0.03,
					Math.abs(random.method_43059()) * 0.08,
					random.method_43059() * 0.03
				);
			  }
			}
		}
    }

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new EtherealCampfireBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Any block entity type other than class_2591.field_17380 gets no ticker.
		if (type != class_2591.field_17380) {
			return null;
		}

		// The client only ticks lit fires. Returning null means an unlit fire has no client
		// ticker.
		if (world.field_9236) {
			// Client-side: Only handle particles, and only if the campfire is lit.
			return state.method_11654(field_17352) ? (w, p, s, be) -> class_3924.method_31668(w, p, s, (class_3924) be) : null;
		} else {
			// Server-side:
			if (state.method_11654(field_17352)) {
				// The campfire is lit.
				// Cook items with the campfire cooking recipes.
				return (w, p, s, be) -> {
					// method_31666 needs a class_3218, so any other world type skips cooking for
					// that tick.
					if (w instanceof class_3218 serverWorld) {
						class_1863.class_7266<class_9696, class_3920> matchGetter = class_1863.method_42302(class_3956.field_17549);
						class_3924.method_31666(serverWorld, p, s, (class_3924) be, matchGetter);
					}
				};
			} else {
				// The campfire is unlit.
				return (w, p, s, be) -> class_3924.method_31667(w, p, s, (class_3924) be);
			}
		}
	}
}
