// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), field_11043(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    static class_2350 fromYaw(float yaw) { return new class_2350[]{SOUTH, WEST, field_11043, EAST}[Math.floorMod(Math.round(yaw / 90.0F), 4)]; }
}
