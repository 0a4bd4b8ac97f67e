// Stand-in for Minecraft's TagKey; its values are read from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonArray;
import java.io.InputStream;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    boolean contains(class_2960 valueId) {
        String file = "data/" + id.namespace() + "/tags/" + registry.id().path() + "/" + id.path() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return false;
            JsonArray values = (JsonArray) Jankson.builder().build().load(in).get("values");
            return values != null && values.stream().anyMatch(v -> v.toString().replace("\"", "").equals(String.valueOf(valueId)));
        } catch (Exception e) {
            throw new IllegalStateException("Bad tag file " + file, e);
        }
    }
}
