package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.IntBinaryOperator;

/**
 * Stand-in for Minecraft's chunk generator (intermediary class_2794). It generates no block: it
 * answers the sea level, the biome and the terrain height of a world that the host describes by
 * block X and Z.
 */
public class class_2794 {

    private final int seaLevel;
    private final BiFunction<Integer, Integer, class_2960> biomes;
    private final IntBinaryOperator floor;

    /**
     * @param seaLevel Sea level of the world.
     * @param biomes   Biome id at block (x, z).
     * @param floor    Height of the terrain's floor at block (x, z).
     */
    public class_2794(int seaLevel, BiFunction<Integer, Integer, class_2960> biomes, IntBinaryOperator floor) {
        this.seaLevel = seaLevel;
        this.biomes = biomes;
        this.floor = floor;
    }

    /** Sea level. */
    public int method_16398() {
        return seaLevel;
    }

    /**
     * Biome id at the position.
     */
    public class_2960 getBiome(class_2338 pos) {
        return biomes.apply(pos.method_10263(), pos.method_10260());
    }

    /**
     * Height of the heightmap at block (x, z). The stand-in world has only the ocean floor
     * heightmap, so this is the floor height.
     */
    public int getHeight(int x, int z, class_2902.class_2903 heightmap) {
        return floor.applyAsInt(x, z);
    }
}
