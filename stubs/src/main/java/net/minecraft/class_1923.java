package net.minecraft;

/**
 * Stand-in for Minecraft's chunk position (intermediary class_1923): a column of 16 x 16 blocks.
 */
public record class_1923(int x, int z) {

    /**
     * The chunk's middle block at the given Y. Chunk (2, -1) gives X 40, Z -8.
     */
    public class_2338 method_33943(int y) {
        return new class_2338(x * 16 + 8, y, z * 16 + 8);
    }
}
