// Stand-in for Minecraft's CampfireBlock.
package net.minecraft;

public class class_3922 extends class_2237 implements class_3737 {
    public static final class_2746 field_17352 = new class_2746("lit");
    public static final class_2746 field_17353 = new class_2746("signal_fire");
    public static final class_2746 field_17354 = new class_2746("waterlogged");
    public static final class_2754<class_2350> field_17564 = new class_2754<>("facing", class_2350.field_11043);

    /**
     * emitsParticles and fireDamage are dropped, while Minecraft keeps them for smoke and contact
     * damage.
     */
    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_17352, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17352, field_17353, field_17354, field_17564); }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Any fluid fills here; Minecraft accepts only water, and also plays the extinguish sound
        // and schedules a fluid tick.
        if (state.method_11654(field_17354)) return false;
        if (!world.method_8608()) world.method_8652(pos, state.method_11657(field_17354, true).method_11657(field_17352, false), 3);
        return true;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_3924(pos, state); }
}
