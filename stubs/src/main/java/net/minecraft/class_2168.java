// Stand-in for Minecraft's ServerCommandSource: the console or a player, with a permission level; feedback and errors are printed and kept.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    public final MinecraftServer server;
    public final class_3222 player;
    private final int level;
    public final List<String> feedback = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public String getName() { return player == null ? "Server" : player.method_5477().getString(); }

    public boolean method_9259(int level) { return this.level >= level; }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException(class_2561.method_43470("A player is required to run this command here"));
        return player;
    }

    /**
     * Also printed to standard output; no gamerule decides the op broadcast, unlike Minecraft.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        String text = message.get().getString();
        feedback.add(text);
        System.out.println(text);
        if (player != null) player.method_7353(class_2561.method_43470(text), false);
        if (!broadcastToOps) return;
        for (class_3222 op : server.method_3760().method_14571()) {
            if (op != player && server.isOperator(op)) op.method_7353(class_2561.method_43470("[" + getName() + ": " + text + "]"), false);
        }
    }

    /**
     * Kept in errors and printed, but not styled red as in Minecraft.
     */
    public void method_9213(class_2561 message) {
        errors.add(message.getString());
        System.out.println("Error: " + message.getString());
        if (player != null) player.method_7353(message, false);
    }
}
