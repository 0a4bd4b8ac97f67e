// Stand-in for AutoConfig's ConfigHolder: holds a registered config's loaded instance.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T> {
    T getConfig();
}
