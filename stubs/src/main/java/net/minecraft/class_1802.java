// Stand-in for Minecraft's Items: the few vanilla items the mod and its tests use, registered under their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ECHO_SHARD = register("echo_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 DIAMOND = register("diamond", new class_1792(new class_1792.class_1793()));
    /**
     * Flint and steel and fire charge are plain items here, without Minecraft's fire-lighting use.
     */
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().maxDamage(64)));
    public static final class_1792 field_8814 = register("fire_charge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 IRON_SHOVEL = register("iron_shovel", new class_1821(new class_1792.class_1793().maxDamage(250)));

    private static class_1792 register(String path, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item); }
}
