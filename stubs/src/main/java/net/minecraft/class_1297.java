// Stand-in for Minecraft's Entity: a position, a view direction and a world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_5568 {
    private final class_1299<?> type;
    private final UUID uuid = UUID.randomUUID();
    protected class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Every call here runs the step hook of the block 0.2 below the feet, however the entity
     * moved; in Minecraft that hook fires from movement, and tick does far more.
     */
    public void method_5773() {
        class_2338 landing = class_2338.ofFloored(x, y - 0.2, z);
        class_2680 state = world.method_8320(landing);
        state.getBlock().method_9591(world, landing, state, this);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public double method_23320() { return y + type.height() * 0.85; }

    public float method_17682() { return type.height(); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public class_238 getBoundingBox() { return new class_238(x - type.width() / 2, y, z - type.width() / 2, x + type.width() / 2, y + type.height(), z + type.width() / 2); }

    @Override public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    @Override public UUID method_5667() { return uuid; }

    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    public boolean method_7325() { return false; }

    public class_2561 method_5477() { return class_2561.method_43470(getClass().getSimpleName()); }

    public class_3419 method_5634() { return class_3419.NEUTRAL; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }
}
