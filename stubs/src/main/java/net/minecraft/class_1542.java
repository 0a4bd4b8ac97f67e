// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private int field_7202;
    private final class_1799 stack;
    public UUID owner;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        setPosition(x, y, z);
    }

    /**
     * Tick never moves, merges or despawns the item as Minecraft's does.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7202 > 0) field_7202--;
        if (stack.method_7960()) method_31472();
    }

    public class_1799 method_6983() { return stack; }

    public int getPickupDelay() { return field_7202; }

    public void method_6988() { field_7202 = 10; }

    public void method_48349(UUID owner) { this.owner = owner; }
}
