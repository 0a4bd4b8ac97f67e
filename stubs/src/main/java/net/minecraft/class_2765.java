// Stand-in for Minecraft's PlaySoundFromEntityS2CPacket.
package net.minecraft;

/**
 * Holds the entity itself, while Minecraft's packet keeps only its id.
 */
public record class_2765(class_6880<class_3414> sound, class_3419 category, class_1297 entity, float volume, float pitch, long seed) implements class_2596<Object> {
}
