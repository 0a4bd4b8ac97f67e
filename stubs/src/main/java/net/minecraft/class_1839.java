// Stand-in for Minecraft's UseAction.
package net.minecraft;

public enum class_1839 {
    NONE, field_8950
}
