package net.minecraft;

/**
 * Stand-in for Minecraft's structure template pool (intermediary class_3785). The stand-in host
 * assembles no jigsaw, so a pool is only its id.
 */
public record class_3785(class_2960 id) {
}
