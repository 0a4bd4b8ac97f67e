// Stand-in for AutoConfig's ConfigData: marks a class as a config.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
