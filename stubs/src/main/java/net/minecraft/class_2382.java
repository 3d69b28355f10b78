package net.minecraft;

/**
 * Stand-in for Minecraft's integer vector (intermediary class_2382).
 */
public class class_2382 {

    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** X coordinate. */
    public int method_10263() {
        return x;
    }

    /** Y coordinate. */
    public int method_10264() {
        return y;
    }

    /** Z coordinate. */
    public int method_10260() {
        return z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
