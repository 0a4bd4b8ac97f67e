/*
 * Shared setup for the tests: the static block runs once per JVM, the first time any test touches
 * this class, and each server() call then gives a new server on top of that one loaded mod.
 * charge() and hearts() write and read the heart count in a stack's custom data under
 * LifeChargeItem.STORED_HEALTH_KEY, so tests can build and check charges without using the item.
 */
package com.github.jalnenex.ethermediumcore;

import com.github.jalnenex.ethermediumcore.item.LifeChargeItem;
import com.github.jalnenex.ethermediumcore.item.ModItems;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.impl.EntrypointRunner;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** Starts the mod once, as the loader does, in a folder with no config file yet. */
final class TestGame {
    static {
        try {
            // Deleting the file makes the mod's config registration write fresh defaults, which
            // ConfigTest reads.
            Files.deleteIfExists(Path.of("config", "ethermediumcore.json5"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        EntrypointRunner.runAll();
    }

    static MinecraftServer server() { return new MinecraftServer(); }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    static class_1799 charge(int hearts) {
        class_1799 stack = new class_1799(ModItems.LIFE_CHARGE);
        class_2487 nbt = new class_2487();
        nbt.method_10569(LifeChargeItem.STORED_HEALTH_KEY, hearts);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    static int hearts(class_1799 stack) { return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10550(LifeChargeItem.STORED_HEALTH_KEY); }
}
