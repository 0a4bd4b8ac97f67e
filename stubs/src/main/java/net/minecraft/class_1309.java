// Stand-in for Minecraft's LivingEntity: health, max health, two hands and item use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private float health;
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716));
        health = getMaxHealth();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (activeHand == null) return;
        class_1799 stack = method_5998(activeHand);
        stack.method_7909().method_7852(world, this, stack, itemUseTimeLeft);
        if (--itemUseTimeLeft == 0 && !world.field_9236) {
            method_6122(activeHand, stack.method_7909().method_7861(stack, world, this));
            activeHand = null;
        }
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public float getMaxHealth() { return (float) method_5996(class_5134.field_23716).method_6201(); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    /**
     * Heals even at zero health, unlike Minecraft, which heals only while health is above zero.
     */
    public void method_6025(float amount) { method_6033(health + amount); }

    public boolean isDead() { return health <= 0; }

    /**
     * Health always drops by the full amount and true is returned; Minecraft's damage also weighs
     * armor, invulnerability and the source, and can return false.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        method_6033(health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.OFF_HAND); }

    public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND; }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        itemUseTimeLeft = method_5998(hand).method_7909().method_7881(method_5998(hand), this);
    }

    public class_1268 method_6058() { return activeHand == null ? class_1268.field_5808 : activeHand; }

    public boolean isUsingItem() { return activeHand != null; }
}
