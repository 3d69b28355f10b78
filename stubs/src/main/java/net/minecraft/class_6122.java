package net.minecraft;

/**
 * Stand-in for Minecraft's height provider (intermediary class_6122), in its constant form: the
 * structure JSON's {"absolute": Y}.
 */
public record class_6122(int absolute) {
}
