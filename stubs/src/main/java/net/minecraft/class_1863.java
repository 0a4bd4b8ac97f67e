// Stand-in for Minecraft's ServerRecipeManager.
package net.minecraft;

public class class_1863 {
    public static <I extends class_9695, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) { return new class_7266<>() {}; }

    public interface class_7266<I extends class_9695, T extends class_1860<I>> {
    }
}
