// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 ofFloored(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Distance 0 still gives a new object; Minecraft's returns this.
     */
    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(method_10263() + direction.dx * distance, method_10264() + direction.dy * distance, method_10260() + direction.dz * distance);
    }
}
