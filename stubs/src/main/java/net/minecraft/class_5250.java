// Stand-in for Minecraft's MutableText.
package net.minecraft;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import java.io.InputStream;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    public class_124 formatting;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String[] parts = key.split("\\.");
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + parts[1] + "/lang/en_us.json")) {
            JsonObject lang = in == null ? new JsonObject() : Jankson.builder().build().load(in);
            String pattern = lang.get(String.class, key);
            return pattern == null ? key : String.format(pattern, args);
        } catch (Exception e) {
            throw new IllegalStateException("Bad lang file for " + key, e);
        }
    }

    @Override public String toString() { return getString(); }
}
