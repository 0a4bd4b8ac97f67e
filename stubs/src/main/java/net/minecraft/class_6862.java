// Stand-in for Minecraft's TagKey; its values are read from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft;

import blue.endless.jankson.JsonArray;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    boolean contains(class_2960 valueId) {
        JsonArray values = (JsonArray) ResourceJson.get("data/" + id.namespace() + "/tags/" + registry.id().path() + "/" + id.path() + ".json").get("values");
        // #tag entries match only as text; the game expands them.
        return values != null && values.stream().anyMatch(v -> v.toString().replace("\"", "").equals(String.valueOf(valueId)));
    }
}
