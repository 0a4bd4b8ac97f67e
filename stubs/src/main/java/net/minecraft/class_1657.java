// Stand-in for Minecraft's PlayerEntity: a name, a game mode, abilities, an inventory, stats and chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final String name;
    protected class_1934 gameMode = class_1934.field_9215;
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    public final Map<class_2960, Integer> stats = new HashMap<>();
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override public boolean method_7325() { return gameMode == class_1934.SPECTATOR; }

    public boolean method_7337() { return gameMode == class_1934.CREATIVE; }

    @Override public class_3419 method_5634() { return class_3419.field_15248; }

    public class_1656 method_31549() { return abilities; }

    public class_1661 method_31548() { return inventory; }

    /**
     * The main hand is always slot 0, where Minecraft uses the selected hotbar slot.
     */
    @Override public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.main[0] : super.method_5998(hand); }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.main[0] = stack;
        else super.method_6122(hand, stack);
    }

    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); }

    /**
     * The overlay flag is ignored; each message is only stored in messages.
     */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    /**
     * retainOwnership is ignored and no pickup delay, thrower or velocity is set, unlike
     * Minecraft's drop.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), stack);
        world.method_8649(item);
        return item;
    }

    public class_1269 interactItem(class_1268 hand) { return method_5998(hand).method_7909().method_7836(world, this, hand); }

    public class_1269 interact(class_1309 target, class_1268 hand) { return method_5998(hand).method_7909().method_7847(method_5998(hand), this, target, hand); }

    public void setGameMode(class_1934 mode) {
        gameMode = mode;
        abilities.field_7477 = mode == class_1934.CREATIVE;
    }
}
