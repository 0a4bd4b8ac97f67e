// Stand-in for AutoConfig: registers config classes and loads each through its serializer at once.
package me.shedaniel.autoconfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    // Registering a class again reloads it; a file that can't be read leaves the defaults in use.
    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) throw new IllegalArgumentException(configClass.getName() + " has no @Config annotation");
        ConfigSerializer<T> serializer = factory.create(definition, configClass);
        T config;
        try {
            config = serializer.deserialize();
        } catch (IOException e) {
            System.err.println("[AutoConfig] Could not load config '" + definition.name() + "', using defaults: " + e.getMessage());
            config = serializer.createDefault();
        }
        T loaded = config;
        // This holder only returns the one loaded instance; AutoConfig's own holder can also save
        // and reload.
        ConfigHolder<T> holder = () -> loaded;
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) throw new IllegalStateException("Config " + configClass.getName() + " is not registered");
        return holder;
    }
}
