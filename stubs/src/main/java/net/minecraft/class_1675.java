// Stand-in for Minecraft's ProjectileUtil: the nearest entity of the world on a segment.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
        class_3966 nearest = null;
        double nearestDistance = maxDistanceSquared;
        for (class_1297 other : entity.method_37908().entities) {
            double fraction = other == entity || !predicate.test(other) ? -1 : other.getBoundingBox().raycast(start, end);
            if (fraction < 0) continue;
            class_243 pos = new class_243(start.field_1352 + (end.field_1352 - start.field_1352) * fraction, start.field_1351 + (end.field_1351 - start.field_1351) * fraction, start.field_1350 + (end.field_1350 - start.field_1350) * fraction);
            double dx = pos.field_1352 - start.field_1352, dy = pos.field_1351 - start.field_1351, dz = pos.field_1350 - start.field_1350;
            if (dx * dx + dy * dy + dz * dz < nearestDistance) {
                nearestDistance = dx * dx + dy * dy + dz * dz;
                nearest = new class_3966(other, pos);
            }
        }
        return nearest;
    }
}
