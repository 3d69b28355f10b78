package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's jigsaw structure (intermediary class_5434): its two defaults, and the
 * host's jigsaw generation, which places no piece and answers where the start piece would go.
 */
public final class class_5434 {

    /** Default dimension padding: none. */
    public static final DimensionPadding field_51911 = new DimensionPadding(0, 0);

    /** Default liquid settings. */
    public static final LiquidSettings field_52235 = LiquidSettings.APPLY_WATERLOGGING;

    private class_5434() {
    }

    /**
     * The start position, projected onto the heightmap when one is given: Y is then the height
     * there plus the start's Y.
     */
    public static Optional<class_2338> generate(class_3195.class_7149 context, class_2338 start, Optional<class_2902.class_2903> projectStartToHeightmap) {
        if (projectStartToHeightmap.isEmpty()) {
            return Optional.of(start);
        }
        int x = start.method_10263();
        int z = start.method_10260();
        return Optional.of(new class_2338(x, context.comp_562().getHeight(x, z, projectStartToHeightmap.get()) + start.method_10264(), z));
    }

    /** Blocks kept free below and above the structure. */
    public record DimensionPadding(int bottom, int top) {
    }

    /** Whether the pieces take water in. */
    public enum LiquidSettings {
        APPLY_WATERLOGGING
    }
}
