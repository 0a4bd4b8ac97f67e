/*
 * Exercises the ethereal campfire against the test server: echo-shard offerings that turn a lit
 * field_23860 campfire into ETHEREAL_CAMPFIRE, a player on the lit ethereal fire trading max
 * health for a LIFE_CHARGE drop, shovel and water putting it out, client-side ambient effects, and
 * its block entity. JUnit makes a new instance per test, and each instance asks TestGame.server()
 * for a new server, so worlds, players and entities do not carry over between tests. The config
 * from Ethermediumcore.getConfig() is shared, so any test that edits it must restore it. Helpers
 * build a state or entity at POS and run one server.tick(), and the tests then read the world's
 * recorded sounds, particles, entities and block state.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalnenex.ethermediumcore.block.EtherealCampfireBlock;
import com.github.jalnenex.ethermediumcore.block.ModBlockEntities;
import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.block.entity.EtherealCampfireBlockEntity;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import java.util.Random;
import java.util.stream.LongStream;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CampfireTest {
    /**
     * Every test works on this one position, and drop() and stepOn() place entities relative to
     * it, e.g. the block centre is (2.5, 64.5, 2.5).
     */
    static final class_2338 POS = new class_2338(2, 64, 2);
    final MinecraftServer server = TestGame.server();
    final class_3218 world = server.world;

    /**
     * Starts from the block's default state and sets all three properties, so assertEquals against
     * another call compares lit, waterlogged and facing together; a conversion that lost any of
     * them would fail.
     */
    static class_2680 campfire(class_2248 block, boolean lit, boolean waterlogged, class_2350 facing) {
        return block.method_9564().method_11657(class_3922.field_17352, lit).method_11657(class_3922.field_17354, waterlogged).method_11657(class_3922.field_17564, facing);
    }

    /**
     * Spawns the stack as an item entity at the block centre and adds it to the world, so the next
     * server.tick() finds it inside the campfire; the returned entity lets tests check its stack
     * or removal afterwards.
     */
    class_1542 drop(class_1792 item, int count) {
        class_1542 entity = new class_1542(world, POS.method_10263() + 0.5, POS.method_10264() + 0.5, POS.method_10260() + 0.5, new class_1799(item, count));
        world.method_8649(entity);
        return entity;
    }

    @Test
    void offeringTurnsALitSoulCampfireEthereal() {
        world.method_8501(POS, campfire(class_2246.field_23860, true, true, class_2350.EAST));
        class_1542 shards = drop(class_1802.ECHO_SHARD, 2);
        // One tick is enough: a shard is taken, the stack goes from 2 to 1, and the block is
        // swapped for the ethereal one with lit, waterlogged and EAST kept.
        server.tick();
        assertEquals(campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, true, class_2350.EAST), world.method_8320(POS));
        assertEquals(1, shards.method_6983().getCount());
        assertTrue(world.sounds.contains(class_3417.field_14703) && world.particles.contains(class_2398.field_11207));

        world.method_8501(POS, campfire(class_2246.field_23860, true, false, class_2350.EAST));
        // The leftover one-shard entity is discarded first so that only the new single shard can
        // be offered on the next tick.
        shards.method_31472();
        class_1542 single = drop(class_1802.ECHO_SHARD, 1);
        server.tick();
        // Using up the last item of a stack removes the whole entity from the world rather than
        // leaving an empty stack behind.
        assertTrue(single.removed && !world.entities.contains(single));
    }

    @Test
    void offeringNeedsALitFireAndAnOfferingItem() {
        world.method_8501(POS, campfire(class_2246.field_23860, false, false, class_2350.EAST));
        drop(class_1802.ECHO_SHARD, 1);
        server.tick();
        assertSame(class_2246.field_23860, world.method_8320(POS).getBlock());
        world.method_8501(POS, campfire(class_2246.field_23860, true, false, class_2350.EAST));
        // Clears the unused echo shard from the unlit case; left in place it would convert the
        // fire once it is lit, and the diamond check would prove nothing.
        world.entities.clear();
        class_1542 diamond = drop(class_1802.DIAMOND, 1);
        server.tick();
        assertSame(class_2246.field_23860, world.method_8320(POS).getBlock());
        // Diamond is not in the default offering list, so it is neither taken nor used up.
        assertEquals(1, diamond.method_6983().getCount());
    }

    @Test
    void offeringConfigTakesTagsAndSkipsBadEntries() {
        String[] saved = Ethermediumcore.getConfig().campfireOfferingItems;
        // The first two entries are not valid ids and must be skipped without stopping the rest;
        // the c:gems tag entry is what makes the diamond count as an offering here.
        Ethermediumcore.getConfig().campfireOfferingItems = new String[]{"Bad Id!", "  ", "c:gems"};
        try {
            world.method_8501(POS, campfire(class_2246.field_23860, true, false, class_2350.EAST));
            drop(class_1802.DIAMOND, 1);
            server.tick();
            assertSame(ModBlocks.ETHEREAL_CAMPFIRE, world.method_8320(POS).getBlock());
        } finally {
            Ethermediumcore.getConfig().campfireOfferingItems = saved;
        }
    }

    /**
     * Sets the base max health and then health to the same value, puts the player at (2.5,
     * 64.4375, 2.5) inside the fire's cell, then places a lit ethereal fire and runs one tick with
     * the player already there.
     */
    class_3222 stepOn(double maxHealth) {
        class_3222 player = server.join("Alex", false);
        player.method_5996(class_5134.field_23716).method_6192(maxHealth);
        player.method_6033((float) maxHealth);
        player.setPosition(POS.method_10263() + 0.5, POS.method_10264() + 0.4375, POS.method_10260() + 0.5);
        world.method_8501(POS, campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST));
        server.tick();
        return player;
    }

    class_1542 droppedCharge() {
        // Returns the first item entity in this test's world holding a LIFE_CHARGE, or null when
        // none was dropped, which the negative test asserts.
        return world.entities.stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(ModItems.LIFE_CHARGE)).map(e -> (class_1542) e).findFirst().orElse(null);
    }

    @Test
    void steppingOnTheFireTradesHalfTheMaxHealthForACharge() {
        class_3222 player = stepOn(20);
        // Half of 20 max health is taken: the base drops to 10 and the 10 points removed come back
        // as a 5-heart charge.
        assertEquals(10, player.method_5996(class_5134.field_23716).method_6201());
        assertTrue(player.method_6032() <= 10);
        class_1542 charge = droppedCharge();
        assertEquals(5, TestGame.hearts(charge.method_6983()));
        assertEquals(2.5, charge.method_23317());
        assertEquals(64.5, charge.method_23318());
        // After the trade the fire reverts to an unlit field_23860 campfire, keeping the WEST
        // facing.
        assertEquals(campfire(class_2246.field_23860, false, false, class_2350.WEST), world.method_8320(POS));
        assertTrue(world.sounds.containsAll(java.util.List.of(class_3417.field_15222, class_3417.field_15102, class_3417.field_23060.comp_349())));
    }

    @Test
    void sacrificeRounding() {
        // Each row is starting max health, expected max afterwards and expected hearts in the
        // charge: 18 ends at 10 with 4 hearts, and 5 ends at 4 with an empty charge.
        double[][] cases = {{18, 10, 4}, {5, 4, 0}};
        for (double[] c : cases) {
            // A new instance per case gives a new server and world, so droppedCharge() cannot find
            // the previous case's charge first.
            CampfireTest t = new CampfireTest();
            class_3222 player = t.stepOn(c[0]);
            assertEquals(c[1], player.method_5996(class_5134.field_23716).method_6201());
            assertEquals((int) c[2], TestGame.hearts(t.droppedCharge().method_6983()));
        }
        CampfireTest t = new CampfireTest();
        // With 2 max health the trade kills the player, yet the charge still holds 1 heart and
        // stat field_15421 is counted once.
        class_3222 player = t.stepOn(2);
        assertTrue(player.isDead());
        assertEquals(1, TestGame.hearts(t.droppedCharge().method_6983()));
        assertEquals(1, player.stats.get(class_3468.field_15421));
    }

    @Test
    void sacrificeIgnoresUnlitFiresNonPlayersAndClientWorlds() {
        class_2680 unlit = campfire(ModBlocks.ETHEREAL_CAMPFIRE, false, false, class_2350.WEST);
        class_3222 player = server.join("Alex", false);
        // The hook is called directly with three cases that must each do nothing: an unlit fire, a
        // pig instead of a player, and a client world built with true.
        ModBlocks.ETHEREAL_CAMPFIRE.method_9591(world, POS, unlit, player);
        ModBlocks.ETHEREAL_CAMPFIRE.method_9591(world, POS, campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST), new class_1309(class_1299.PIG, world));
        class_1937 client = new class_1937(true);
        ModBlocks.ETHEREAL_CAMPFIRE.method_9591(client, POS, campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST), player);
        // A joined player starts at 20, so an unchanged 20 shows none of the three calls took
        // health.
        assertEquals(20, player.method_5996(class_5134.field_23716).method_6201());
        assertNull(droppedCharge());
        assertNull(client.entities.stream().findAny().orElse(null));
    }

    @Test
    void shovelPutsTheFireOutAndFireStartersAreRefused() {
        class_3222 player = server.join("Alex", false);
        // Runs once in survival (field_9215) and once in creative; a new shovel each pass means
        // its damage is counted from zero.
        for (boolean creative : new boolean[]{false, true}) {
            player.setGameMode(creative ? class_1934.CREATIVE : class_1934.field_9215);
            class_1799 shovel = new class_1799(class_1802.IRON_SHOVEL);
            world.method_8501(POS, campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, true, class_2350.SOUTH));
            assertEquals(class_1269.field_5812, use(shovel, player));
            // The fire goes out as an unlit field_23860 campfire with waterlogged and SOUTH kept;
            // the shovel loses 1 durability in survival and none in creative.
            assertEquals(campfire(class_2246.field_23860, false, true, class_2350.SOUTH), world.method_8320(POS));
            assertEquals(creative ? 0 : 1, shovel.getDamage());
        }
        class_2680 lit = campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.SOUTH);
        world.method_8501(POS, lit);
        // Items field_8884 and field_8814 get field_5814, an unrelated item gets field_5811, and
        // none of the three changes the lit state.
        assertEquals(class_1269.field_5814, use(new class_1799(class_1802.field_8884), player));
        assertEquals(class_1269.field_5814, use(new class_1799(class_1802.field_8814), player));
        assertEquals(class_1269.field_5811, use(new class_1799(class_1802.DIAMOND), player));
        assertEquals(lit, world.method_8320(POS));
    }

    class_1269 use(class_1799 stack, class_3222 player) {
        // The stack is put in the main hand first so the player's hand and the passed stack agree,
        // then the block's item-use handler is called with a null hit result.
        player.method_6122(class_1268.field_5808, stack);
        return ((EtherealCampfireBlock) ModBlocks.ETHEREAL_CAMPFIRE).method_55765(stack, world.method_8320(POS), world, POS, player, class_1268.field_5808, null);
    }

    @Test
    void waterPutsTheFireOut() {
        class_2402 block = (class_2402) ModBlocks.ETHEREAL_CAMPFIRE;
        class_2680 lit = campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST);
        world.method_8501(POS, lit);
        // Water offered to a dry lit fire is accepted and turns it into an unlit, waterlogged
        // field_23860 campfire; an already waterlogged state refuses it with false.
        assertTrue(block.method_10311(world, POS, lit, new class_3610()));
        assertEquals(campfire(class_2246.field_23860, false, true, class_2350.WEST), world.method_8320(POS));
        assertFalse(block.method_10311(world, POS, campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, true, class_2350.WEST), new class_3610()));
    }

    @Test
    void litFireCracklesAndSmokesOnTheClient() {
        class_1937 client = new class_1937(true);
        // Picks the first seed below 1000 whose java.util.Random gives 0 from nextInt(10), relying
        // on class_5819 drawing like java.util.Random with that seed; this forces the one-in-ten
        // branch that plays field_17483.
        client.field_9229 = new class_5819(LongStream.range(0, 1000).filter(s -> new Random(s).nextInt(10) == 0).findFirst().getAsLong());
        ModBlocks.ETHEREAL_CAMPFIRE.method_9496(campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST), client, POS, client.field_9229);
        assertEquals(java.util.List.of(class_3417.field_17483), client.sounds);
        assertEquals(java.util.List.of(class_2398.field_11207), client.particles);
        // A seed whose first nextInt(10) is not 0 adds a particle but no sound, giving 1 sound and
        // 2 particles in all; the unlit state afterwards adds nothing.
        client.field_9229 = new class_5819(LongStream.range(0, 1000).filter(s -> new Random(s).nextInt(10) != 0).findFirst().getAsLong());
        ModBlocks.ETHEREAL_CAMPFIRE.method_9496(campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST), client, POS, client.field_9229);
        assertEquals(1, client.sounds.size());
        assertEquals(2, client.particles.size());
        ModBlocks.ETHEREAL_CAMPFIRE.method_9496(campfire(ModBlocks.ETHEREAL_CAMPFIRE, false, false, class_2350.WEST), client, POS, client.field_9229);
        assertEquals(2, client.particles.size());
    }

    @Test
    void settingTheBlockCreatesItsBlockEntityWithNoTicker() {
        class_2680 state = campfire(ModBlocks.ETHEREAL_CAMPFIRE, true, false, class_2350.WEST);
        world.method_8501(POS, state);
        class_2586 be = world.blockEntities.get(POS);
        assertInstanceOf(EtherealCampfireBlockEntity.class, be);
        assertSame(ModBlockEntities.ETHEREAL_CAMPFIRE_BE_TYPE, be.type);
        // A null ticker means the block entity is stored but never ticked.
        assertNull(((class_2343) ModBlocks.ETHEREAL_CAMPFIRE).method_31645(world, state, ModBlockEntities.ETHEREAL_CAMPFIRE_BE_TYPE));
    }
}
