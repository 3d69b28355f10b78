package com.calvovel.awesomedungeonocean;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;

/**
 * AwesomeStructure.java
 * <p>
 * Parent of the jigsaw structures of this mod. A structure starts in a chunk when its start pool
 * is enabled in the configuration and {@link #canGenerate} accepts the chunk; the position from
 * {@link #getInitialStartPosition} is then handed to the jigsaw generator, which projects it onto
 * {@code project_start_to_heightmap} when that is set.
 * </p>
 */
public abstract class AwesomeStructure extends class_3195 {

    protected final class_6880<class_3785> startPool;
    /** Start pool identifier, the key of this structure in the configuration. */
    protected final String id;
    protected final Optional<class_2960> startJigsawName;
    protected final int size;
    protected final class_6122 startHeight;
    protected final Optional<class_2902.class_2903> projectStartToHeightmap;
    protected final int maxDistanceFromCenter;
    protected final class_5434.DimensionPadding dimensionPadding;
    protected final class_5434.LiquidSettings liquidSettings;

    /** Set by the codec: tells whether the structure of a start pool identifier is enabled. */
    private Predicate<String> isEnabled;

    /**
     * @param settings                Biomes the structure may start in.
     * @param startPool               Main initial structure to use.
     * @param id                      Unique identifier for the initial structure pool.
     * @param startJigsawName         Optional initial jigsaw of the structure.
     * @param size                    How many jigsaw connections may be followed from the start.
     * @param startHeight             Height at which the structure starts.
     * @param projectStartToHeightmap Optional heightmap the start position is projected onto.
     * @param maxDistanceFromCenter   Maximum horizontal radius in blocks.
     * @param dimensionPadding        Blocks kept free below and above the structure.
     * @param liquidSettings          Whether the pieces take water in.
     */
    protected AwesomeStructure(class_3195.class_7302 settings,
                               class_6880<class_3785> startPool,
                               String id,
                               Optional<class_2960> startJigsawName,
                               int size,
                               class_6122 startHeight,
                               Optional<class_2902.class_2903> projectStartToHeightmap,
                               int maxDistanceFromCenter,
                               class_5434.DimensionPadding dimensionPadding,
                               class_5434.LiquidSettings liquidSettings) {
        super(settings);
        this.startPool = startPool;
        this.id = id;
        this.startJigsawName = startJigsawName;
        this.size = size;
        this.startHeight = startHeight;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        this.dimensionPadding = dimensionPadding;
        this.liquidSettings = liquidSettings;
    }

    /**
     * Codec reading the structure JSON: biomes, start_pool, start_jigsaw_name, size, start_height,
     * project_start_to_heightmap and max_distance_from_center. The start pool id is passed as the
     * constructor's id.
     *
     * @param maxSize               Largest size accepted.
     * @param maxDistanceFromCenter Largest max_distance_from_center accepted.
     * @param isEnabled             Tells whether the structure of a start pool identifier is enabled.
     * @param constructor           Builds the structure from the decoded fields.
     */
    public static <S extends AwesomeStructure> MapCodec<S> getDefaultCodec(int maxSize, int maxDistanceFromCenter, Predicate<String> isEnabled, Factory<S> constructor) {
        return json -> {
            int size = json.get("size").getAsInt();
            if (size > maxSize) {
                throw new IllegalArgumentException("size " + size + " is above " + maxSize);
            }
            int distance = json.get("max_distance_from_center").getAsInt();
            if (distance > maxDistanceFromCenter) {
                throw new IllegalArgumentException("max_distance_from_center " + distance + " is above " + maxDistanceFromCenter);
            }
            Set<class_2960> biomes = new HashSet<>();
            json.getAsJsonArray("biomes").forEach(biome -> biomes.add(class_2960.parse(biome.getAsString())));
            String id = json.get("start_pool").getAsString();
            S structure = constructor.create(
                    new class_3195.class_7302(biomes),
                    new class_6880<>(new class_3785(class_2960.parse(id))),
                    id,
                    Optional.ofNullable(json.get("start_jigsaw_name")).map(name -> class_2960.parse(name.getAsString())),
                    size,
                    new class_6122(json.getAsJsonObject("start_height").get("absolute").getAsInt()),
                    Optional.ofNullable(json.get("project_start_to_heightmap")).map(heightmap -> class_2902.class_2903.valueOf(heightmap.getAsString())),
                    distance);
            ((AwesomeStructure) structure).isEnabled = isEnabled;
            return structure;
        };
    }

    /**
     * Whether the structure may start in the context's chunk.
     */
    protected abstract boolean canGenerate(class_3195.class_7149 context);

    /**
     * @param context The generation context.
     * @param range   Radius in chunks around the context's chunk.
     * @return {@code true} when the biome at the middle of every chunk within {@code range} chunks
     *         is one of this structure's biomes.
     */
    protected boolean isValidStructureBiome(class_3195.class_7149 context, int range) {
        class_1923 center = context.comp_568();
        for (int x = center.x() - range; x <= center.x() + range; x++) {
            for (int z = center.z() - range; z <= center.z() + range; z++) {
                if (!biomes().contains(context.comp_562().getBiome(new class_1923(x, z).method_33943(0)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @return The middle of the context's chunk, at the start height.
     */
    protected class_2338 getInitialStartPosition(class_3195.class_7149 context) {
        return context.comp_568().method_33943(startHeight.absolute());
    }

    /**
     * None when the structure is disabled or cannot generate in the context's chunk; else the
     * start position as the jigsaw generator places it.
     */
    @Override
    public Optional<class_2338> findGenerationPoint(class_3195.class_7149 context) {
        if (!isEnabled.test(id) || !canGenerate(context)) {
            return Optional.empty();
        }
        return class_5434.generate(context, getInitialStartPosition(context), projectStartToHeightmap);
    }

    /**
     * Constructor of a structure from the decoded fields.
     */
    @FunctionalInterface
    public interface Factory<S extends AwesomeStructure> {
        S create(class_3195.class_7302 settings,
                 class_6880<class_3785> startPool,
                 String id,
                 Optional<class_2960> startJigsawName,
                 int size,
                 class_6122 startHeight,
                 Optional<class_2902.class_2903> projectStartToHeightmap,
                 int maxDistanceFromCenter);
    }
}
