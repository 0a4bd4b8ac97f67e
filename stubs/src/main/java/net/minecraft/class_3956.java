// Stand-in for Minecraft's RecipeType.
package net.minecraft;

public class class_3956<T extends class_1860<?>> {
    public static final class_3956<class_3920> field_17549 = new class_3956<>();
}
