// Stand-in for Fabric Loader's entry points: calls every "main" entry point of every fabric.mod.json, then every "client" one.
package net.fabricmc.loader.impl;

import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class EntrypointRunner {
    private EntrypointRunner() {
    }

    public static void runAll() {
        try {
            List<JsonObject> mods = MixinAgent.readModFiles();
            for (String name : entryPoints(mods, "main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            for (String name : entryPoints(mods, "client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (ReflectiveOperationException | IOException | SyntaxError e) {
            throw new IllegalStateException("Could not run the entry points", e);
        }
    }

    private static List<String> entryPoints(List<JsonObject> mods, String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (mod.get("entrypoints") instanceof JsonObject all) names.addAll(MixinAgent.names(all.get(kind), "value"));
        }
        return names;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        // Only a class name with a no-arg constructor works here; Fabric's default adapter also
        // accepts Class::member references.
        return Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
    }
}
