// Stand-in for Minecraft's StateManager: the properties of a block and its first state.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final S defaultState;

    /**
     * Only the default state is built, while Minecraft builds a state for every combination of
     * values.
     */
    class_2689(O owner, Map<class_2769<?>, Comparable<?>> values, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) { defaultState = factory.apply(owner, values); }

    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        final Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) values.put(property, property.initial);
            return this;
        }
    }
}
