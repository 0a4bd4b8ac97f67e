/*
 * Covers the LIFE_CHARGE item: its tooltip and glint, drinking it to change max health, using it
 * on a spectator to bring them back, and HealthAnimationHandler applying heart changes step by
 * step. Heart changes arrive over later ticks, so tests tick the server before reading max health;
 * the joined counter gives each player in one test a distinct name.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalnenex.ethermediumcore.item.ModItems;
import com.github.jalnenex.ethermediumcore.util.HealthAnimationHandler;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class LifeChargeTest {
    final MinecraftServer server = TestGame.server();
    final class_3218 world = server.world;
    int joined;

    /**
     * Sets the base max health and then health to the same value before putting the stack in the
     * main hand.
     */
    class_3222 player(double maxHealth, class_1799 held) {
        class_3222 player = server.join("Player" + joined++, false);
        player.method_5996(class_5134.field_23716).method_6192(maxHealth);
        player.method_6033((float) maxHealth);
        player.method_6122(class_1268.field_5808, held);
        return player;
    }

    static double max(class_1309 entity) { return entity.method_5996(class_5134.field_23716).method_6201(); }

    static String tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Passes null for context and tooltip flag, so the first line depends on the stack alone.
        stack.method_7909().method_7851(stack, null, lines, null);
        return lines.get(0).getString();
    }

    @Test
    void tooltipAndGlintShowTheStoredHearts() {
        // Exactly 1 uses the singular, negative counts are shown as they are, and a zero count and
        // a stack with no stored data both read Empty.
        assertEquals("Holds 3 hearts", tooltip(TestGame.charge(3)));
        assertEquals("Holds 1 heart", tooltip(TestGame.charge(1)));
        assertEquals("Holds -2 hearts", tooltip(TestGame.charge(-2)));
        assertEquals("Empty", tooltip(TestGame.charge(0)));
        assertEquals("Empty", tooltip(new class_1799(ModItems.LIFE_CHARGE)));
        assertTrue(ModItems.LIFE_CHARGE.method_7886(TestGame.charge(-2)));
        assertFalse(ModItems.LIFE_CHARGE.method_7886(TestGame.charge(0)));
    }

    @Test
    void drinkingAChargeGivesItsHeartsBack() {
        class_3222 player = player(10, TestGame.charge(3));
        assertEquals(class_1269.field_21466, player.interactItem(class_1268.field_5808));
        assertTrue(player.isUsingItem());
        // Use takes 32 ticks, after which the stack is used up; the 3 hearts then arrive over the
        // next 20 ticks, 10 to 16 max, while health stays 10 because healOnHeartIncrease is false
        // by default.
        TestGame.tick(server, 32);
        assertTrue(player.method_6047().method_7960());
        TestGame.tick(server, 20);
        assertEquals(16, max(player));
        assertEquals(10, player.method_6032());

        class_1937 client = new class_1937(true);
        class_746 local = new class_746(client, "Local");
        local.method_6122(class_1268.field_5808, TestGame.charge(3));
        local.interactItem(class_1268.field_5808);
        // On the client the same 32 ticks of use give 21 sounds and two particles per tick, 64 in
        // all.
        for (int i = 0; i < 32; i++) local.method_5773();
        assertEquals(7 * 3, client.sounds.size());
        assertEquals(32 * 2, client.particles.size());
    }

    @Test
    void drinkingRules() {
        class_3222 creative = player(10, TestGame.charge(3));
        creative.setGameMode(class_1934.CREATIVE);
        class_3222 empty = player(10, TestGame.charge(0));
        class_3222 negative = player(10, TestGame.charge(-2));
        class_3222 floor = player(4, TestGame.charge(-2));
        // The flag is on before the last player is built and stays on for all 60 ticks; the
        // finally resets it because the config is shared by all tests.
        Ethermediumcore.getConfig().healOnHeartIncrease = true;
        class_3222 healed = player(10, TestGame.charge(3));
        for (class_3222 p : List.of(creative, empty, negative, floor, healed)) p.interactItem(class_1268.field_5808);
        try {
            TestGame.tick(server, 60);
        } finally {
            Ethermediumcore.getConfig().healOnHeartIncrease = false;
        }
        // Worked results: creative keeps its charge yet gains 6; the empty charge is not used up
        // and changes nothing; -2 takes 10 to 6; from 4, -2 would reach 0 but stops at 2; with the
        // flag on, health follows max up to 16.
        assertEquals(3, TestGame.hearts(creative.method_6047()));
        assertEquals(16, max(creative));
        assertEquals(0, TestGame.hearts(empty.method_6047()));
        assertTrue(empty.method_6047().method_31574(ModItems.LIFE_CHARGE));
        assertEquals(10, max(empty));
        assertEquals(6, max(negative));
        assertEquals(2, max(floor));
        assertEquals(16, healed.method_6032());
    }

    @Test
    void reviveASpectator() {
        class_3222 user = player(20, TestGame.charge(4));
        class_3222 target = player(20, class_1799.field_8037);
        target.method_7336(class_1934.SPECTATOR);
        // The revive brings the target out of spectator at 2 max and 2 health and uses up the
        // charge; the 20 ticks that follow add the other 3 hearts, 2 to 8.
        assertEquals(class_1269.field_5812, user.interact(target, class_1268.field_5808));
        assertFalse(target.method_7325());
        assertEquals(2, max(target));
        assertEquals(2, target.method_6032());
        assertTrue(user.method_6047().method_7960());
        assertTrue(world.sounds.containsAll(List.of(class_3417.field_14709, class_3417.field_15081)));
        assertTrue(world.particles.contains(class_2398.field_11207));
        TestGame.tick(server, 20);
        assertEquals(8, max(target));
    }

    @Test
    void reviveRules() {
        class_3222 user = player(20, TestGame.charge(4));
        user.setGameMode(class_1934.CREATIVE);
        class_3222 target = player(20, class_1799.field_8037);
        target.method_7336(class_1934.SPECTATOR);
        assertEquals(class_1269.field_5812, user.interact(target, class_1268.field_5808));
        // A creative user keeps the 4-heart charge; the second use gets field_5811 because the
        // target is no longer a spectator.
        assertEquals(4, TestGame.hearts(user.method_6047()));
        assertEquals(class_1269.field_5811, user.interact(target, class_1268.field_5808));

        class_3222 poor = player(20, TestGame.charge(0));
        // The target is made a spectator again so the refusal below comes from the empty charge
        // and not from the target.
        target.method_7336(class_1934.SPECTATOR);
        assertEquals(class_1269.field_5814, poor.interact(target, class_1268.field_5808));
        assertEquals("This Life Charge is empty or has no hearts to give.", poor.messages.get(0).getString());
        assertTrue(target.method_7325());
    }

    static List<Float> pitches(class_3222 player) {
        // Every packet sent to this player is cast to class_2765, so no other packet type is
        // expected here; only the pitches of field_15197 sounds are kept, in send order.
        return player.field_13987.sent.stream().map(p -> (class_2765) p).filter(p -> p.sound().comp_349() == class_3417.field_15197).map(class_2765::pitch).toList();
    }

    @Test
    void animationRules() {
        class_3222 gaining = player(10, class_1799.field_8037);
        class_3222 bystander = player(10, class_1799.field_8037);
        // A 4-heart gain steps at ticks 2, 4, 7 and 11 with pitch rising 0.25 per step; the
        // bystander gets no packets, so the sound goes only to the animated player.
        HealthAnimationHandler.startAnimation(gaining, 4);
        List<Integer> steps = new ArrayList<>();
        for (int tick = 1; tick <= 15; tick++) {
            double before = max(gaining);
            server.tick();
            if (max(gaining) != before) steps.add(tick);
        }
        assertEquals(List.of(2, 4, 7, 11), steps);
        assertEquals(List.of(0.75F, 1.0F, 1.25F, 1.5F), pitches(gaining));
        assertTrue(bystander.field_13987.sent.isEmpty());

        class_3222 losing = player(16, class_1799.field_8037);
        // Losing 2 hearts from 16 plays pitch 1.0 then 0.5; from 4, losing 3 stops at 2 after one
        // step.
        HealthAnimationHandler.startAnimation(losing, -2);
        class_3222 floor = player(4, class_1799.field_8037);
        HealthAnimationHandler.startAnimation(floor, -3);
        class_3222 leaving = player(10, class_1799.field_8037);
        HealthAnimationHandler.startAnimation(leaving, 3);
        // Leaving before the first step drops the animation, so max stays 10.
        server.leave(leaving);
        class_3222 replaced = player(10, class_1799.field_8037);
        HealthAnimationHandler.startAnimation(replaced, 5);
        TestGame.tick(server, 2);
        // After two ticks the first animation has added one heart, 10 to 12; the new 1-heart start
        // replaces the rest and adds one more, so max ends at 14, not the 22 that adding both
        // would give.
        HealthAnimationHandler.startAnimation(replaced, 1);
        TestGame.tick(server, 20);
        assertEquals(List.of(1.0F, 0.5F), pitches(losing));
        assertEquals(2, max(floor));
        assertEquals(1, pitches(floor).size());
        assertEquals(10, max(leaving));
        assertEquals(14, max(replaced));
    }
}
