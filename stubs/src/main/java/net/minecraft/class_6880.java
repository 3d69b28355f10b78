package net.minecraft;

/**
 * Stand-in for Minecraft's registry holder (intermediary class_6880): holds one value.
 */
public record class_6880<T>(T value) {
}
