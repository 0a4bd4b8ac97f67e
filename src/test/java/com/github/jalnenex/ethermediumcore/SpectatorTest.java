/*
 * Tests how holding a LIFE_CHARGE exposes spectators: server-side team membership and entity
 * tracking, and on the client the drawing and targeting of spectator players. The constructor
 * makes Ghost a spectator before each test; client tests go through the singleton from
 * class_310.method_1551(), which localPlayer() refits with a new world and local player on each
 * call.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class SpectatorTest {
    final MinecraftServer server = TestGame.server();
    final class_3222 alex = server.join("Alex", false);
    final class_3222 ghost = server.join("Ghost", false);

    SpectatorTest() { ghost.method_7336(class_1934.SPECTATOR); }

    @Test
    void holdersAndSpectatorsShareTheViewingTeam() {
        // Other neither holds a charge nor spectates, so it must stay out of the team.
        server.join("Other", false);
        // Even a 0-heart charge counts as holding one.
        alex.method_6122(class_1268.field_5808, TestGame.charge(0));
        server.tick();
        class_268 team = server.method_3845().method_1153("ethermediumcore_spec_view");
        assertEquals(Set.of("Alex", "Ghost"), Set.copyOf(team.method_1204()));
        assertEquals("Spectator Viewers", team.displayName.getString());
        assertEquals(class_124.field_1080, team.color);
        assertTrue(team.method_1199());
        assertEquals(class_270.class_271.field_1435, team.collisionRule);
        assertEquals(class_270.class_272.field_1443, team.deathMessageVisibilityRule);

        alex.method_6122(class_1268.field_5808, class_1799.field_8037);
        // With Alex no longer holding, the team is emptied on the next tick even though Ghost now
        // holds a charge.
        ghost.method_6122(class_1268.field_5808, TestGame.charge(2));
        // The flag is switched off by hand, and the next tick sets it back.
        team.method_1143(false);
        server.tick();
        assertTrue(team.method_1204().isEmpty());
        assertTrue(team.method_1199());
        // A removed team is created again on the next tick.
        server.method_3845().removeTeam(team);
        server.tick();
        assertNotNull(server.method_3845().method_1153("ethermediumcore_spec_view"));
    }

    @Test
    void aChargeInEitherHandTracksSpectators() {
        class_3222 watcher = server.join("Watcher", false);
        class_3222 otherGhost = server.join("OtherGhost", false);
        otherGhost.method_7336(class_1934.SPECTATOR);
        watcher.method_6122(class_1268.OFF_HAND, TestGame.charge(1));
        server.tick();
        // An off-hand charge is enough: Ghost is tracked by Watcher and by the other spectator,
        // but not by Alex, who holds nothing.
        assertEquals(Set.of(watcher, otherGhost), server.chunkLoadingManager.trackers.get(ghost).listeners);
    }

    static class_746 localPlayer(class_1799 main, class_1799 off) {
        class_310 client = class_310.method_1551();
        client.world = new class_1937(true);
        client.field_1724 = new class_746(client.world, "Local");
        client.field_1724.method_6122(class_1268.field_5808, main);
        client.field_1724.method_6122(class_1268.OFF_HAND, off);
        client.world.method_8649(client.field_1724);
        return client.field_1724;
    }

    static boolean seen() {
        // Builds a second spectator in the current client world and asks both the model and the
        // renderer; the two answers must agree.
        class_742 other = new class_742(class_310.method_1551().world, "Other");
        other.setGameMode(class_1934.SPECTATOR);
        class_10055 state = new class_10055();
        state.spectator = true;
        class_591 model = new class_591();
        model.method_2819(state);
        boolean drawn = new class_897<>().method_3933(other, new class_4604(), 0, 0, 0);
        assertEquals(drawn, model.bodyVisible);
        return drawn;
    }

    @Test
    void aChargedLocalPlayerSeesSpectators() {
        class_746 local = localPlayer(class_1799.field_8037, TestGame.charge(2));
        assertTrue(seen());
        local.setGameMode(class_1934.SPECTATOR);
        // A local player who is a spectator is not drawn by the renderer.
        assertFalse(new class_897<>().method_3933(local, new class_4604(), 0, 0, 0));
        // A 0-heart charge in the main hand hides spectators even with a 2-heart charge in the off
        // hand.
        localPlayer(TestGame.charge(0), TestGame.charge(2));
        assertFalse(seen());
        localPlayer(class_1799.field_8037, class_1799.field_8037);
        assertFalse(seen());
    }

    static class_239 target(class_1799 held, class_1297 inFront) {
        class_746 local = localPlayer(held, class_1799.field_8037);
        // Faces negative z so the entity placed at (0, 1, -3) is straight ahead when the ray is
        // cast from the local player.
        local.setRotation(180, 0);
        inFront.setPosition(0, 1, -3);
        local.method_37908().method_8649(inFront);
        return new class_757(class_310.method_1551()).method_56153(local, 3, 5, 1);
    }

    @Test
    void aChargedLocalPlayerTargetsSpectators() {
        class_742 spectator = new class_742(null, "Spectator");
        spectator.setGameMode(class_1934.SPECTATOR);
        assertSame(spectator, ((class_3966) target(TestGame.charge(1), spectator)).entity);
        // Without a charge the spectator is passed over, while an ordinary pig is hit either way.
        assertFalse(target(class_1799.field_8037, spectator) instanceof class_3966);
        class_1309 pig = new class_1309(class_1299.PIG, null);
        assertSame(pig, ((class_3966) target(class_1799.field_8037, pig)).entity);
    }
}
