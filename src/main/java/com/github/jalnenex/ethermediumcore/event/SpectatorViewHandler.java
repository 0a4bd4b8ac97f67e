package com.github.jalnenex.ethermediumcore.event;

import com.github.jalnenex.ethermediumcore.Ethermediumcore;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Handles the logic for spectator player visibility.
 * <p>
 * The system works by adding and removing players from a scoreboard team.
 * This team has its properties (color, nametag visibility) set to make
 * its members visible to each other.
 * <p>
 * While at least one non-spectator player holds the Life Charge in their main hand,
 * a player is added to this team for viewing (via {@code onServerTick}) if:
 * <ol>
 *     <li>They are one of those holders, or</li>
 *     <li>They are currently a spectator</li>
 * </ol>
 */
public class SpectatorViewHandler {

    /** The unique identifier for the item that toggles spectator viewing. */
    private static final class_2960 SPECTATOR_VIEWER_ITEM_ID = class_2960.method_60655(Ethermediumcore.MOD_ID, "life_charge");

    /** The name of the scoreboard team used to reveal spectators. */
    private static final String TEAM_NAME = "ethermediumcore_spec_view";

    /**
     * Registers the server tick event to run the handler logic.
     */
    public static void register() {ServerTickEvents.END_SERVER_TICK.register(SpectatorViewHandler::onServerTick);}

    /**
     * Executes once per server tick.
     * <p>
     * This method checks all players and syncs their team membership.
     * It uses a "diffing" approach:
     * <ol>
     *     <li>Build a list of who *should* be in the team.</li>
     *     <li>Get a list of who *is currently* in the team.</li>
     *     <li>Add players who need to view but aren't in the team.</li>
     *     <li>Remove players from the team who no longer need to view.</li>
     * </ol>
     *
     * @param server The current {@link MinecraftServer} instance.
     */
    private static void onServerTick(MinecraftServer server) {
        class_269 scoreboard = server.method_3845();
        // Looked up again every tick, so a team removed with a command comes back within one tick.
        class_268 team = getOrCreateTeam(scoreboard);

        // Re-apply the team properties if they have been changed.
        if (!team.method_1199()) {
            setTeamProperties(team);
        }

        Set<String> currentHolders = new HashSet<>();
        Set<String> currentSpectators = new HashSet<>();
        Set<String> playersToAddToTeam = new HashSet<>();
        // This is a copy, so the add and remove loops below compare against membership as it was
        // at the start of the tick, not as they change it.
        Set<String> playersCurrentlyInTeam = new HashSet<>(team.method_1204());

        for (class_3222 player : server.method_3760().method_14571()) {
            // Team entries are held by this name string, so all the sets below hold names, not
            // player objects.
            String playerName = player.method_5477().getString();
            if (player.method_7325()) {
                // They are a spectator, add them to the can be seen list, but NOT the active holder list.
                currentSpectators.add(playerName);
                // Spectators are never counted as holders, so a spectator holding a Life Charge
                // does not switch viewing on by itself.
                continue; // Move to the next player
            }

            class_1792 itemInHand = player.method_6047().method_7909();
            // Matched by registry id only, so any Life Charge counts, including one with zero or
            // negative stored hearts. Only the main hand is checked.
            class_2960 itemId = class_7923.field_41178.method_10221(itemInHand);
            if (itemId.equals(SPECTATOR_VIEWER_ITEM_ID)) {
                // This non-spectator is holding the item. Add them to the active holder list.
                currentHolders.add(playerName);
            }
        }

        // Only while someone is holding the item, these players can be viewed:
        // 1. They are actively holding the item.
        // OR
        // 2. They are a spectator.
        if (!currentHolders.isEmpty()) {
            // With no holders this set stays empty, and the remove loop below clears every member,
            // including names added to the team some other way.
            playersToAddToTeam.addAll(currentHolders);
            playersToAddToTeam.addAll(currentSpectators);
        }


        // If a player *should* be in the team (who isn't) add them (so spectators can be seen).
        for (String playerName : playersToAddToTeam) {
            if (!playersCurrentlyInTeam.contains(playerName)) {
                // Only names missing from the team are added, so steady state makes no scoreboard
                // changes.
                scoreboard.method_1172(playerName, team);
            }
        }

        // If a player is in the team who *shouldn't* be, remove them (so non-spectators can't be seen).
        for (String playerName : playersCurrentlyInTeam) {
            if (!playersToAddToTeam.contains(playerName)) {
                // Any unwanted name is removed, including players who logged off, because they no
                // longer appear in the online list.
                scoreboard.method_1157(playerName, team);
            }
        }
    }

    /**
     * Gets the viewing team from the scoreboard, or creates it if it doesn't exist.
     *
     * @param scoreboard The server's scoreboard.
     * @return The team used for revealing spectators.
     */
    private static class_268 getOrCreateTeam(class_269 scoreboard) {
        // An existing team with this name is adopted, and its properties are only rewritten by the
        // check in the tick.
        class_268 team = scoreboard.method_1153(TEAM_NAME);
        if (team == null) {
            team = scoreboard.method_1171(TEAM_NAME);
            setTeamProperties(team);
        }
        return team;
    }

    /**
     * Sets the properties that make the team's members visible:
     * display name, gray color, the friendly visibility flag,
     * name tag visibility and collision rule.
     *
     * @param team The team to configure.
     */
    private static void setTeamProperties(class_268 team) {
        team.method_1137(class_2561.method_43470("Spectator Viewers"));
        team.method_1141(class_124.field_1080);
        team.method_1143(true);
        team.method_1145(class_270.class_271.field_1435);
        team.method_1133(class_270.class_272.field_1443);
    }
}
