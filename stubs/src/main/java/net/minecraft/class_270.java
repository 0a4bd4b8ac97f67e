// Stand-in for Minecraft's AbstractTeam and its rules.
package net.minecraft;

import java.util.Collection;

public abstract class class_270 {
    public abstract boolean method_1199();

    public abstract Collection<String> method_1204();

    public enum class_271 {
        ALWAYS, field_1435
    }

    public enum class_272 {
        ALWAYS, field_1443
    }
}
