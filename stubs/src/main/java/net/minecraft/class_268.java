// Stand-in for Minecraft's Team: a name, its members and its display settings.
package net.minecraft;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class class_268 extends class_270 {
    public final String name;
    final Set<String> players = new HashSet<>();
    public class_2561 displayName;
    /**
     * Starts null here, while Minecraft's team starts with the reset formatting.
     */
    public class_124 color;
    private boolean showFriendlyInvisibles;
    public class_270.class_271 collisionRule = class_270.class_271.ALWAYS;
    public class_270.class_272 deathMessageVisibilityRule = class_270.class_272.ALWAYS;

    class_268(String name) {
        this.name = name;
        displayName = class_2561.method_43470(name);
    }

    @Override public boolean method_1199() { return showFriendlyInvisibles; }

    @Override public Collection<String> method_1204() { return players; }

    /**
     * These setters only store the value; Minecraft's also tell the scoreboard that the team
     * changed.
     */
    public void method_1137(class_2561 displayName) { this.displayName = displayName; }

    public void method_1141(class_124 color) { this.color = color; }

    public void method_1143(boolean show) { showFriendlyInvisibles = show; }

    public void method_1145(class_270.class_271 rule) { collisionRule = rule; }

    public void method_1133(class_270.class_272 rule) { deathMessageVisibilityRule = rule; }
}
