// Stand-in for Minecraft's MinecraftServer: one world, the players, the scoreboard, the commands and the tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashSet;
import java.util.Set;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_3898;
import net.minecraft.class_7157;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    public final class_3898 chunkLoadingManager = new class_3898();
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final Set<class_3222> operators = new HashSet<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.ALL); }

    public class_3324 method_3760() { return playerManager; }

    public class_2995 method_3845() { return scoreboard; }

    public boolean isOperator(class_3222 player) { return operators.contains(player); }

    public class_3222 join(String name, boolean operator) {
        class_3222 player = new class_3222(this, world, name);
        world.method_8649(player);
        playerManager.method_14571().add(player);
        if (operator) operators.add(player);
        return player;
    }

    public void leave(class_3222 player) {
        playerManager.method_14571().remove(player);
        player.method_31472();
    }

    /**
     * End-of-tick callbacks run before the world ticks here; in Minecraft they run after the
     * worlds have ticked.
     */
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        world.tick();
        chunkLoadingManager.updateTrackers(world, playerManager.method_14571());
    }

    public class_2168 getCommandSource() { return new class_2168(this, null, 4); }

    /**
     * Operators get level 4 here, while Minecraft uses the operator's configured level.
     */
    public class_2168 getCommandSource(class_3222 player) { return new class_2168(this, player, isOperator(player) ? 4 : 0); }

    public int execute(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Sends only the exception message; Minecraft also shows the command text with the
            // error position marked.
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }
}
