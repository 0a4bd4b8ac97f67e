/*
 * Runs the lifecharge command through server.execute with player and console sources and checks
 * return values, feedback, errors and the resulting inventory, world or held stack. Alex and Steve
 * join with true; the Guest case shows that a player joined with false is told the command is
 * unknown.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalnenex.ethermediumcore.block.ModBlocks;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import java.util.Arrays;
import java.util.List;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CommandsTest {
    final MinecraftServer server = TestGame.server();
    final class_3222 alex = server.join("Alex", true);
    final class_3222 steve = server.join("Steve", true);

    @Test
    void giveHandsAChargeToThePlayer() {
        class_2168 source = server.getCommandSource(alex);
        // A successful give returns 1, puts a 3-heart charge in Steve's first main slot and sends
        // the feedback to the source and, prefixed with the sender's name, to Steve.
        assertEquals(1, server.execute(source, "lifecharge give Steve 3"));
        assertEquals(3, TestGame.hearts(steve.method_31548().main[0]));
        assertEquals(List.of("Gave Ethereal Diamond (3 hearts) to Steve"), source.feedback);
        assertEquals("[Alex: Gave Ethereal Diamond (3 hearts) to Steve]", steve.messages.get(0).getString());

        // With every main slot holding diamonds the console's give cannot fit, so the charge is
        // dropped as an item owned by Steve with a pickup delay of 10.
        Arrays.fill(steve.method_31548().main, new class_1799(class_1802.DIAMOND));
        server.execute(server.getCommandSource(), "lifecharge give Steve 2");
        class_1542 dropped = (class_1542) server.world.entities.stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        assertEquals(2, TestGame.hearts(dropped.method_6983()));
        assertEquals(steve.method_5667(), dropped.owner);
        assertEquals(10, dropped.getPickupDelay());
    }

    @Test
    void setChangesTheChargeInTheMainHand() {
        steve.method_6122(class_1268.field_5808, TestGame.charge(1));
        assertEquals(1, server.execute(server.getCommandSource(steve), "lifecharge set 7"));
        assertEquals(7, TestGame.hearts(steve.method_6047()));
    }

    @Test
    void spawnPlacesAnEtherealCampfireInFront() {
        // Yaw 180 faces negative z, so the campfire lands one block that way at (0, 0, -1), lit
        // and facing SOUTH, back toward the player.
        steve.setRotation(180, 0);
        assertEquals(1, server.execute(server.getCommandSource(steve), "lifecharge spawn"));
        class_2680 state = server.world.method_8320(new class_2338(0, 0, -1));
        assertSame(ModBlocks.ETHEREAL_CAMPFIRE, state.getBlock());
        assertTrue(state.method_11654(class_3922.field_17352));
        assertEquals(class_2350.SOUTH, state.method_11654(class_3922.field_17564));

        server.world.method_8501(new class_2338(0, 0, -1), class_2246.STONE.method_9564());
        class_2168 source = server.getCommandSource(steve);
        // An occupied target returns 0 and reports the failure as an error naming the position.
        assertEquals(0, server.execute(source, "lifecharge spawn"));
        assertTrue(source.errors.get(0).startsWith("Cannot place Ethereal Campfire at 0, 0, -1"));
    }

    @Test
    void refusedAndWrongCommandsGiveErrors() {
        class_3222 guest = server.join("Guest", false);
        // Each row is source name (null for the console), input and the single expected error;
        // Steve holds nothing in this test, and the console has no player for set.
        String[][] cases = {{"Alex", "lifecharge give Nobody 1", "No player was found"}, {"Alex", "lifecharge give Steve many", "Invalid integer 'many'"},
                {"Guest", "lifecharge give Steve 1", "Unknown or incomplete command at 'lifecharge'"},
                {"Steve", "lifecharge set 3", "You must be holding an Ethereal Diamond in your main hand."},
                {null, "lifecharge set 3", "A player is required to run this command here"}};
        for (String[] c : cases) {
            class_2168 source = c[0] == null ? server.getCommandSource() : server.getCommandSource(server.method_3760().getPlayer(c[0]));
            assertEquals(0, server.execute(source, c[1]));
            assertEquals(List.of(c[2]), source.errors);
        }
        // None of the failed commands may have handed out a charge.
        for (class_3222 p : List.of(alex, steve, guest)) assertFalse(Arrays.stream(p.method_31548().main).anyMatch(s -> s.method_31574(ModItems.LIFE_CHARGE)));
    }
}
