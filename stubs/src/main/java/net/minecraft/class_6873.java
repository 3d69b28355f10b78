package net.minecraft;

/**
 * Stand-in for Minecraft's random spread types (intermediary class_6873), named as in the
 * placement JSON ("linear", "triangular").
 */
public enum class_6873 {
    LINEAR,
    TRIANGULAR
}
