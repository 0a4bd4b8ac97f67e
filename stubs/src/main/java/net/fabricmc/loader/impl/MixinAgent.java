// Stand-in for Fabric Loader: a java agent that boots Mixin, adds the mods' mixin configs and transforms net/minecraft classes as they load.
package net.fabricmc.loader.impl;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> CONFIGS = new ArrayList<>();

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : readModFiles()) {
            // An entry's environment key is ignored here, so configs for either side are all
            // added; Fabric Loader adds only those for the running side.
            for (String config : names(mod.get("mixins"), "config")) {
                CONFIGS.add(config);
                Mixins.addConfiguration(config);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        if (AgentMixinService.factory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory");
        }
        IMixinTransformer transformer = AgentMixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes go through Mixin here; Fabric Loader's class loader
                // also transforms mod classes.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    System.err.println("Mixin failed to transform " + name);
                    t.printStackTrace();
                    ERRORS.add(t);
                    return null;
                }
            }
        });
    }

    static List<JsonObject> readModFiles() throws IOException, SyntaxError {
        List<JsonObject> mods = new ArrayList<>();
        Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            try (InputStream in = urls.nextElement().openStream()) {
                mods.add(Jankson.builder().build().load(in));
            }
        }
        return mods;
    }

    // The strings of a fabric.mod.json list whose entries are either a string or an object holding it under the key.
    static List<String> names(JsonElement list, String key) {
        List<String> names = new ArrayList<>();
        if (list instanceof JsonArray entries) {
            for (JsonElement entry : entries) {
                if ((entry instanceof JsonObject obj ? obj.get(key) : entry) instanceof JsonPrimitive p) names.add(p.asString());
            }
        }
        return names;
    }
}
