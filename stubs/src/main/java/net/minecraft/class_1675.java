// Stand-in for Minecraft's ProjectileUtil: the nearest entity of the world on a segment.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /**
     * The box is ignored; all world entities are tested, where Minecraft searches only inside the
     * box.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        class_3966 nearest = null;
        double nearestDistance = maxDistanceSquared;
        for (class_1297 other : entity.method_37908().entities) {
            double fraction = other == entity || !predicate.test(other) ? -1 : other.getBoundingBox().raycast(start, end);
            double distance = fraction * fraction * (dx * dx + dy * dy + dz * dz);
            if (fraction >= 0 && distance < nearestDistance) {
                nearestDistance = distance;
                nearest = new class_3966(other, start.method_1031(dx * fraction, dy * fraction, dz * fraction));
            }
        }
        return nearest;
    }
}
