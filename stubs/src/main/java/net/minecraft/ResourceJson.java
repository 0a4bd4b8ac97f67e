// Stand-in for Minecraft's resource and data loading: a JSON file on the class path, read once (empty when missing).
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ResourceJson {
    private static final Map<String, JsonObject> LOADED = new ConcurrentHashMap<>();

    static JsonObject get(String path) {
        return LOADED.computeIfAbsent(path, p -> {
            try (InputStream in = ResourceJson.class.getClassLoader().getResourceAsStream(p)) {
                return in == null ? new JsonObject() : Jankson.builder().build().load(in);
            } catch (Exception e) {
                throw new IllegalStateException("Bad JSON file " + p, e);
            }
        });
    }
}
