// Stand-in for Minecraft's GameEvent.
package net.minecraft;

public class class_5712 {
    public static final class_6880<class_5712> field_28733 = class_6880.method_40223(new class_5712());
}
