// Stand-in for Minecraft's CampfireBlockEntity; it holds no items here, so its ticks have nothing to cook.
package net.minecraft;

public class class_3924 extends class_2586 {
    public class_3924(class_2338 pos, class_2680 state) { super(class_2591.field_17380, pos, state); }

    public static void method_31666(class_3218 world, class_2338 pos, class_2680 state, class_3924 campfire, class_1863.class_7266<class_9696, class_3920> matchGetter) {
    }

    public static void method_31667(class_1937 world, class_2338 pos, class_2680 state, class_3924 campfire) {
    }

    public static void method_31668(class_1937 world, class_2338 pos, class_2680 state, class_3924 campfire) {
    }
}
