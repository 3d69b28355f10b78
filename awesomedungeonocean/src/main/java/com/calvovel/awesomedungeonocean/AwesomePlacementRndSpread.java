package com.calvovel.awesomedungeonocean;

import com.mojang.serialization.MapCodec;

import java.util.Locale;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_2382;
import net.minecraft.class_6873;
import net.minecraft.class_6874;

/**
 * AwesomePlacementRndSpread.java
 * <p>
 * Random spread placement. The world is cut into square cells of {@code spacing} chunks; each
 * cell has one start, at an offset in {@code [0, spacing - separation)} per axis drawn from the
 * world seed, the cell and the salt. With {@code useValueFromConfiguration}, spacing, separation
 * and salt come from the bind methods instead of the JSON. A chunk near a start of the super
 * exclusion zone's placement is no start.
 * </p>
 */
public abstract class AwesomePlacementRndSpread extends class_6874 {

    private final int spacing;
    private final int separation;
    private final class_6873 spreadType;
    private final int salt;
    protected final class_2382 locateOffset;
    /** Key of this placement's entry in the configuration. */
    protected final String uniqueIdentifier;
    private final boolean useValueFromConfiguration;
    private final Optional<SuperExclusionZone> superExclusion;

    /**
     * @param spacing                   Average distance (in chunks) between adjacent structures.
     * @param separation                Minimum allowed distance (in chunks) between structures.
     * @param spreadType                Linear or triangular distribution of the start in its cell.
     * @param salt                      Adjuster to vary the seed.
     * @param locateOffset              Displacement used by the locator.
     * @param uniqueIdentifier          Unique identifier of this placement configuration.
     * @param useValueFromConfiguration Whether spacing, separation and salt come from the configuration.
     * @param superExclusion            Optional placement whose starts keep this one's away.
     */
    protected AwesomePlacementRndSpread(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<SuperExclusionZone> superExclusion) {
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
        this.locateOffset = locateOffset;
        this.uniqueIdentifier = uniqueIdentifier;
        this.useValueFromConfiguration = useValueFromConfiguration;
        this.superExclusion = superExclusion;
    }

    public abstract int bindSpacingFromConfiguration();

    public abstract int bindSeparationFromConfiguration();

    public abstract int bindSaltFromConfiguration();

    /**
     * Codec reading the placement JSON: spacing, separation, spread_type (default linear), salt,
     * unique_identifier, use_value_from_configuration (default false) and the optional
     * super_exclusion_zone {"placement": {...}, "chunk_count": N}.
     */
    public static <P extends AwesomePlacementRndSpread> MapCodec<P> createCodec(Factory<P> constructor) {
        return json -> constructor.create(
                json.get("spacing").getAsInt(),
                json.get("separation").getAsInt(),
                json.has("spread_type") ? class_6873.valueOf(json.get("spread_type").getAsString().toUpperCase(Locale.ROOT)) : class_6873.LINEAR,
                json.get("salt").getAsInt(),
                new class_2382(0, 0, 0),
                json.get("unique_identifier").getAsString(),
                json.has("use_value_from_configuration") && json.get("use_value_from_configuration").getAsBoolean(),
                Optional.ofNullable(json.getAsJsonObject("super_exclusion_zone")).map(zone -> new SuperExclusionZone(
                        class_6874.decode(zone.getAsJsonObject("placement")),
                        zone.get("chunk_count").getAsInt())));
    }

    @Override
    public boolean isStartChunk(long seed, int chunkX, int chunkZ) {
        int spacing = useValueFromConfiguration ? bindSpacingFromConfiguration() : this.spacing;
        int separation = useValueFromConfiguration ? bindSeparationFromConfiguration() : this.separation;
        int salt = useValueFromConfiguration ? bindSaltFromConfiguration() : this.salt;
        int cellX = Math.floorDiv(chunkX, spacing);
        int cellZ = Math.floorDiv(chunkZ, spacing);
        Random random = new Random(cellX * 341873128712L + cellZ * 132897987541L + seed + salt);
        int startX = cellX * spacing + offset(random, spacing - separation);
        int startZ = cellZ * spacing + offset(random, spacing - separation);
        return startX == chunkX && startZ == chunkZ
                && superExclusion.map(zone -> !zone.isNearStart(seed, chunkX, chunkZ)).orElse(true);
    }

    /**
     * One draw in {@code [0, range)} for linear, the mean of two for triangular.
     */
    private int offset(Random random, int range) {
        return spreadType == class_6873.LINEAR ? random.nextInt(range) : (random.nextInt(range) + random.nextInt(range)) / 2;
    }

    /**
     * Another placement to consider, and how many chunks this placement's starts keep from its
     * starts.
     */
    public record SuperExclusionZone(class_6874 placement, int chunkCount) {

        /**
         * Whether a start of the other placement lies within chunkCount chunks of (chunkX, chunkZ).
         */
        public boolean isNearStart(long seed, int chunkX, int chunkZ) {
            for (int x = chunkX - chunkCount; x <= chunkX + chunkCount; x++) {
                for (int z = chunkZ - chunkCount; z <= chunkZ + chunkCount; z++) {
                    if (placement.isStartChunk(seed, x, z)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Constructor of a placement from the decoded fields.
     */
    @FunctionalInterface
    public interface Factory<P extends AwesomePlacementRndSpread> {
        P create(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<SuperExclusionZone> superExclusion);
    }
}
