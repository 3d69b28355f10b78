package net.minecraft;

/**
 * Stand-in for Minecraft's block position (intermediary class_2338).
 */
public class class_2338 extends class_2382 {

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * Stand-in for the mutable block position (intermediary class_2338.class_2339). Nothing here
     * changes it after it is made.
     */
    public static class class_2339 extends class_2338 {

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }
    }
}
