// Stand-in for Minecraft's ItemStack: an item, a count, a damage value and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = (class_1792) item;
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.AIR : item; }

    public int getCount() { return count; }

    public int getDamage() { return damage; }

    public boolean method_7960() { return item == null || item == class_1802.AIR || count <= 0; }

    public void method_7934(int amount) { count -= amount; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    public <T> T method_57368(class_9331<T> type, T fallback, UnaryOperator<T> applier) { return method_57379(type, applier.apply(method_57825(type, fallback))); }

    /**
     * Takes the full amount and a broken stack drops to count 0; Minecraft also skips creative
     * players, applies Unbreaking and plays the break effect.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.settings.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.settings.maxDamage) count = 0;
    }

    @Override public String toString() { return count + " " + class_7923.field_41178.method_10221(method_7909()) + components.values(); }
}
