// Stand-in for Minecraft's EntityArgumentType: here a player's name, looked up when the command runs.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() { return new class_2186(); }

    @Override public String parse(String token) { return token; }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_3222 player = context.getSource().server.method_3760().getPlayer(context.getArgument(name, String.class));
        if (player == null) throw new CommandSyntaxException(class_2561.method_43470("No player was found"));
        return player;
    }
}
