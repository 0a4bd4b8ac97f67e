// Stand-in for AutoConfig's JanksonConfigSerializer: keeps the config in config/<name>.json5, read and written with Jankson.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Path file;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        // The path is relative to the working directory, whereas AutoConfig resolves it against
        // Fabric Loader's config directory.
        this.file = Paths.get("config").resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) throws IOException {
        JsonObject json = (JsonObject) jankson.toJson(config);
        // Jankson only knows its own @Comment, so the shadowed one is copied over by hand.
        for (Field field : configClass.getFields()) {
            Comment comment = field.getAnnotation(Comment.class);
            if (comment != null && json.containsKey(field.getName())) json.setComment(field.getName(), comment.value());
        }
        Files.createDirectories(file.getParent());
        Files.writeString(file, json.toJson(true, true));
    }

    @Override
    public T deserialize() throws IOException {
        if (!Files.exists(file)) {
            T config = createDefault();
            serialize(config);
            return config;
        }
        try {
            T config = jankson.fromJson(jankson.load(file.toFile()), configClass);
            if (config == null) throw new IOException("Jankson could not map " + file + " onto " + configClass.getName());
            return config;
        } catch (SyntaxError e) {
            throw new IOException("Syntax error in " + file + ": " + e.getCompleteMessage(), e);
        }
    }

    @Override
    public T createDefault() {
        try {
            // The no-arg constructor is not made accessible here, so a private one throws;
            // AutoConfig's helper opens it first.
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create default " + configClass.getName(), e);
        }
    }
}
