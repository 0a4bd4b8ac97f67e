// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    public final class_2591<?> type;
    public final class_2338 pos;

    /**
     * The state argument is dropped; Minecraft keeps it as the block entity's cached state.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
    }
}
