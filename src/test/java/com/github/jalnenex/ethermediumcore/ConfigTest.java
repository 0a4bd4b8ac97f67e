/*
 * Checks that the first registration writes a default ethermediumcore.json5 and that an edited
 * file is read back by AutoConfig with the Jankson serializer.
 */
package com.github.jalnenex.ethermediumcore;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalnenex.ethermediumcore.config.ModConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void defaultsAreWrittenAndAnEditedFileIsReadBack() throws Exception {
        // Starting TestGame deletes any old file and runs the entrypoints, so the text read next
        // is what the mod wrote.
        TestGame.server();
        Path file = Path.of("config", "ethermediumcore.json5");
        String written = Files.readString(file);
        assertTrue(written.contains("\"minecraft:echo_shard\"") && written.contains("\"healOnHeartIncrease\": false"), written);
        assertArrayEquals(new String[]{"minecraft:echo_shard"}, Ethermediumcore.getConfig().campfireOfferingItems);

        // The edit uses JSON5 with unquoted keys; registering again re-reads the file.
        Files.writeString(file, "{ campfireOfferingItems: [\"minecraft:diamond\", \"c:gems\"], healOnHeartIncrease: true }");
        try {
            AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
            ModConfig read = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
            assertArrayEquals(new String[]{"minecraft:diamond", "c:gems"}, read.campfireOfferingItems);
            assertTrue(read.healOnHeartIncrease);
        } finally {
            // The original text is written back and registered again so later tests get the
            // defaults from the shared holder.
            Files.writeString(file, written);
            AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
        }
    }
}
