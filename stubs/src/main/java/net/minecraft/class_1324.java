// Stand-in for Minecraft's EntityAttributeInstance: a base value, with no modifiers here.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(class_6880<class_1320> attribute) { baseValue = attribute.comp_349().fallback(); }

    public double method_6201() { return baseValue; }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }
}
