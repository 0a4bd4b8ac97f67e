// Stand-in for Minecraft's GameRenderer: only the crosshair's entity target.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;

    public class_757(class_310 client) { field_4015 = client; }

    /**
     * Casts for entities only and ignores blockRange and tickDelta, while Minecraft also hits
     * blocks.
     */
    public class_239 method_56153(class_1297 camera, double blockRange, double entityRange, float tickDelta) {
        class_243 start = new class_243(camera.method_23317(), camera.method_23320(), camera.method_23321());
        class_243 look = new class_243(0, 0, entityRange).method_1037(-camera.method_36455() * (float) (Math.PI / 180)).method_1024(-camera.method_36454() * (float) (Math.PI / 180));
        class_243 end = start.method_1031(look.field_1352, look.field_1351, look.field_1350);
        class_3966 hit = class_1675.method_18075(camera, start, end, camera.getBoundingBox(), entity -> !entity.method_7325(), entityRange * entityRange);
        return hit != null ? hit : new class_239(end);
    }
}
