// Stand-in for Minecraft's EntityRenderer: spectators are not drawn.
package net.minecraft;

public class class_897<T extends class_1297> {
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { return !entity.method_7325(); }
}
