// Stand-in for Minecraft's FluidState: here always water.
package net.minecraft;

public class class_3610 {
}
