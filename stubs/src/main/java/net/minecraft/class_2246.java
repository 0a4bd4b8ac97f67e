// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.create().replaceable());
    public static final class_2248 STONE = new class_2248(class_4970.class_2251.create());
    public static final class_2248 field_23860 = new class_3922(false, 2, class_4970.class_2251.create());
}
