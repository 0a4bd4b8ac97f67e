// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    private final class_1282 outOfWorld = new class_1282("outOfWorld");

    public class_1282 method_48829() { return outOfWorld; }
}
