// Stand-in for Minecraft's BlockEntityType: the blocks it serves.
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_3924> field_17380 = new class_2591<>(Set.of());

    public final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) { this.blocks = blocks; }
}
