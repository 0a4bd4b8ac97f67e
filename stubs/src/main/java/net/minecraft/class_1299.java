// Stand-in for Minecraft's EntityType: its size.
package net.minecraft;

public record class_1299<T extends class_1297>(float width, float height) {
    public static final class_1299<class_1542> ITEM = new class_1299<>(0.25F, 0.25F);
    public static final class_1299<class_1657> PLAYER = new class_1299<>(0.6F, 1.8F);
    public static final class_1299<class_1309> PIG = new class_1299<>(0.9F, 0.9F);
}
