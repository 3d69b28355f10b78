package net.minecraft;

/**
 * Stand-in for Minecraft's heightmap (intermediary class_2902).
 */
public final class class_2902 {

    private class_2902() {
    }

    /**
     * Stand-in for the heightmap types (intermediary class_2902.class_2903), named as in the
     * structure JSON.
     */
    public enum class_2903 {
        OCEAN_FLOOR_WG
    }
}
