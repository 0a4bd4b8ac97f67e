// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, named by their field.
package net.minecraft;

public class class_3417 {
    /**
     * Seven ids just repeat the field name, unlike the ids of Minecraft's sound events.
     */
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_15026 = new class_3414("field_15026");
    public static final class_3414 field_15081 = new class_3414("field_15081");
    public static final class_3414 field_15102 = new class_3414("field_15102");
    public static final class_3414 field_15197 = new class_3414("heartbeat");
    public static final class_3414 field_15222 = new class_3414("block.fire.extinguish");
    public static final class_3414 field_17483 = new class_3414("block.campfire.crackle");
    public static final class_6880.class_6883<class_3414> field_20614 = new class_6880.class_6883<>(new class_3414("field_20614"));
    public static final class_6880.class_6883<class_3414> field_23060 = new class_6880.class_6883<>(new class_3414("field_23060"));
}
