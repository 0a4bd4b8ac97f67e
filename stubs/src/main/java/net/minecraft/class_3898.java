// Stand-in for Minecraft's ServerChunkLoadingManager: one tracker per entity of its world, each with the players it is sent to.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_3898 {
    public final Map<class_1297, class_3208> trackers = new HashMap<>();

    public void updateTrackers(class_3218 world, List<class_3222> players) {
        trackers.keySet().retainAll(world.entities);
        for (class_1297 entity : world.entities) {
            class_3208 tracker = trackers.computeIfAbsent(entity, class_3208::new);
            for (class_3222 player : players) tracker.method_18736(player);
        }
    }

    public static class class_3208 {
        private final class_1297 field_18247;
        public final Set<class_3222> listeners = new HashSet<>();

        class_3208(class_1297 entity) { field_18247 = entity; }

        /**
         * Only spectator state decides here; Minecraft's tracker also checks distance and loaded
         * chunks.
         */
        public void method_18736(class_3222 player) {
            if (player == field_18247) return;
            boolean visible = !(field_18247 instanceof class_1657 && field_18247.method_7325()) || player.method_7325();
            if (visible) listeners.add(player);
            else listeners.remove(player);
        }
    }
}
