// Stand-in for AutoConfig's ConfigSerializer: saves and loads one config class.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import me.shedaniel.autoconfig.annotation.Config;

public interface ConfigSerializer<T> {
    void serialize(T config) throws IOException;

    T deserialize() throws IOException;

    T createDefault();

    @FunctionalInterface
    interface Factory<T> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
