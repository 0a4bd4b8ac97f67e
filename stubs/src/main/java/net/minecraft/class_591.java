// Stand-in for Minecraft's PlayerEntityModel: a spectator's body is hidden.
package net.minecraft;

public class class_591 {
    public boolean bodyVisible;

    public void method_2819(class_10055 state) {
        boolean visible = !state.spectator;
        bodyVisible = visible;
    }
}
