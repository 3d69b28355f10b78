package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

/**
 * Holds the generic structure type. The empty register() exists so that calling it initializes
 * this interface and evaluates AWS_STRUCTURE_TYPE.
 */
public interface AwsStructure {

    /** Radius considered around the candidate position when checking the biomes.*/
    int BIOME_RANGE = 1;

    /**
     * Method created to ensure that this configuration is initialized in the game logic.
     */
    static void register(){}

    /**
     * Structure type of this mod.
     * It is registered in the Minecraft structure types registry
     * under the mod namespace and the value "awesome_structure",
     * distinguishing it from other structure types added by this or other mods.
     */
    class_7151<AwesomeDungeonStructure> AWS_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            class_2960.method_60655(Main.MOD_ID, "awesome_structure"),
            () -> AwesomeDungeonStructure.CODEC
    );

    /**
     * AwsStructure.java
     * <p>
     *     {@link AwesomeStructure}
     * </p>
     */
    final class AwesomeDungeonStructure extends AwesomeStructure {

        /** Codec that allows the structure to be serialized/deserialized in the game */
        public static final MapCodec<AwesomeDungeonStructure> CODEC =
                getDefaultCodec(10,
                10,
                uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(),
                AwesomeDungeonStructure::new);


        /**
         * @param settings                Configuration of dimensions, biome modifiers, and spawn generation steps.
         * @param startPool               Main initial structure to use
         * @param id                      Unique identifier for the initial structure pool
         * @param startJigsawName         Optional parameter to choose the initial jigsaw of the structure from which the
         *                                generation starts.
         * @param size                    The size assigned to this structure. It is conceptually a counter of how many
         *                                pieces (JigSaw connections) can remain to be generated before stopping growth.
         *                                It does NOT precisely represent how many "rooms" will exist, as it depends on
         *                                the configuration of each elements (pieces) and branches that appear.
         * @param startHeight             Height at which the structure starts.
         * @param projectStartToHeightmap Allows you to adjust the position of the structure relative to the terrain. If
         *                                dynamic relocation is not desired, leave it empty.
         * @param maxDistanceFromCenter   Maximum horizontal radius. If a structure exceeds this limit from
         *                                the center, it will be discarded.
         */
        public AwesomeDungeonStructure(class_3195.class_7302 settings,
                                       class_6880<class_3785> startPool,
                                       String id,
                                       Optional<class_2960> startJigsawName,
                                       int size,
                                       class_6122 startHeight,
                                       Optional<class_2902.class_2903> projectStartToHeightmap,
                                       int maxDistanceFromCenter) {
            // Passes the same two trailing constants as the boat parent. Start position is not
            // overridden here, so unlike the boats it is not pinned to sea level.
            super(settings, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, class_5434.field_51911, class_5434.field_52235);
        }

        /**
         * Validate the biome conditions around the candidate location.
         * @param context The context of the structure generation provider, which provides information such as the chunk
         *                position, generation parameters, and biome access.
         * @return {@code true} if the biomes in the radius {@link #BIOME_RANGE} are valid;
         *         {@code false} otherwise.
         */
        @Override
        protected boolean canGenerate(class_3195.class_7149 context) {
            // BIOME_RANGE here is the interface constant, 1.
            return isValidStructureBiome(context, BIOME_RANGE);
        }

        /**
         * Must return AWS_STRUCTURE_TYPE so this class is serialized with CODEC.
         */
        @Override
        public class_7151<?> method_41618() {
            return AWS_STRUCTURE_TYPE;
        }
    }
}
