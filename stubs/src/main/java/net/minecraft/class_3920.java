// Stand-in for Minecraft's CampfireCookingRecipe.
package net.minecraft;

public class class_3920 implements class_1860<class_9696> {
}
