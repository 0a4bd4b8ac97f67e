// Stand-in for Minecraft's Property: a named block state property with its first value.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final T initial;

    protected class_2769(String name, T initial) {
        this.name = name;
        this.initial = initial;
    }

    @Override public String toString() { return name; }
}
