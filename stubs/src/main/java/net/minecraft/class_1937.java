// Stand-in for Minecraft's World: block states by position, block entities, entities, and the sounds and particles it was asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    /**
     * Seeded with 0, so runs repeat, unlike Minecraft's unseeded world random.
     */
    public class_5819 field_9229 = new class_5819(0);
    private final class_8109 damageSources = new class_8109();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    @Override public boolean method_8608() { return field_9236; }

    @Override public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.AIR.method_9564()); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Flags are ignored and true is always returned; no neighbor updates or block callbacks run,
     * unlike Minecraft.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
        return true;
    }

    /**
     * Every entity is added and true returned; Minecraft can refuse a spawn.
     */
    @Override
    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) entity.method_5773();
        for (class_2586 be : List.copyOf(blockEntities.values())) tickBlockEntity(be);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T be) {
        class_2680 state = method_8320(be.pos);
        class_5558<T> ticker = ((class_2343) state.getBlock()).method_31645(this, state, (class_2591<T>) be.type);
        if (ticker != null) ticker.tick(this, be.pos, state, be);
    }

    @Override public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { sounds.add(sound); }

    @Override public void method_8406(class_2394 effect, double x, double y, double z, double dx, double dy, double dz) { particles.add(effect); }

    @Override public class_5819 method_8409() { return field_9229; }

    /**
     * Game events are dropped, while Minecraft dispatches them to listeners.
     */
    @Override public void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos) { }

    public class_8109 method_48963() { return damageSources; }
}
