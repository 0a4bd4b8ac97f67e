// Stand-in for Minecraft's AbstractBlock, its Settings and its AbstractBlockState.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

    public static class class_2251 {
        boolean replaceable;

        public static class_2251 create() { return new class_2251(); }

        /**
         * Copies only replaceable, while Minecraft copies every setting.
         */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.replaceable = block.settings.replaceable;
            return copy;
        }

        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * The luminance and the key are dropped here, while Minecraft stores both.
         */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }

        public class_2251 method_63500(class_5321<class_2248> key) { return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values, class_2680::new); }

        public class_2248 getBlock() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        public boolean method_45474() { return owner.settings.replaceable; }

        /**
         * Always true here; Minecraft asks the block.
         */
        public boolean method_26184(class_4538 world, class_2338 pos) { return true; }
    }
}
