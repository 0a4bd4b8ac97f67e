// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its connection.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final class_3244 field_13987 = new class_3244();

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    public class_3218 method_51469() { return (class_3218) world; }

    public boolean method_7336(class_1934 mode) {
        // Just stores the mode; Minecraft's also sends it to clients.
        if (mode == gameMode) return false;
        setGameMode(mode);
        return true;
    }
}
