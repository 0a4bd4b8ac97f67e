// Stand-in for Minecraft's MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /**
     * Returns this unchanged, while Minecraft adds the formatting to the style.
     */
    public class_5250 method_27692(class_124 formatting) { return this; }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String pattern = ResourceJson.get("assets/" + key.split("\\.")[1] + "/lang/en_us.json").get(String.class, key);
        return pattern == null ? key : String.format(pattern, args);
    }

    @Override public String toString() { return getString(); }
}
