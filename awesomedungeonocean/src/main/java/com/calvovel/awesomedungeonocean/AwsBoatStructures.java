package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

/**
 * Holds the three boat structure types and their classes. Each codec's enabled check passes a
 * start pool identifier to AwsConfig.get, which only knows the keys put in AwsConfig.register().
 */
public interface AwsBoatStructures {


    /**
     * Empty on purpose. Calling a static method of an interface initializes it, which evaluates
     * the constant fields below and registers the three structure types. Without the call from
     * Main that registration might not happen at startup.
     */
    static void register() {}

    /**
     * The content (type) of the structure for the Brigantine
     */
    class_7151<Brigantine> AWS_BRIGANTINE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            class_2960.method_60655(Main.MOD_ID, "awesome_ocean_brigantine"),
            () -> AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(), Brigantine::new)
    );

    /**
     * The content (type) of the structure for the large Frigate
     */
    class_7151<FrigateL> AWS_FRIGATE_LARGE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            class_2960.method_60655(Main.MOD_ID, "awesome_ocean_frigate_l"),
            () -> AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(), FrigateL::new)
    );
    /**
     * The content (type) of the structure for the medium Frigate
     */
    class_7151<FrigateM> AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            class_2960.method_60655(Main.MOD_ID, "awesome_ocean_frigate_m"),
            () -> AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(), FrigateM::new)
    );



/**#############################################################################################################
 * ################################################### VARIANTS ################################################
 * #############################################################################################################
 */

    /**
     * <b>*Variant of the AwsOceanBoatStructure*</b>
     * <p>
     *     Structure variant for the Brigantine boat
     * </p>
     */
    final public class Brigantine extends AwsOceanBoatStructure {


        /**
         * AwesomeStructure to be used as a boat on the ocean surface, placed 3 blocks below sea level.
         * @param settings             Configuration of dimensions, biome modifiers and spawn generation steps.
         * @param startPool            Initial JigSaw structure to use
         * @param id                   Unique identifier of this structure
         * @param startJigsawName      Optional parameter to choose the initial jigsaw of the structure from which the generation starts.
         * @param size                 Number of pieces in the group
         * @param startHeight          Height at which the structure can generate.
         * @param projectStartToHeightmap Optional heightmap the start position is projected onto.
         * @param maxDistanceFromCenter   Maximum horizontal radius in blocks. Structures too far from the center are
         *                             discarded.
         */
        public Brigantine(class_3195.class_7302 settings, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size, class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
            // Sea level minus 3 gives the start Y. With a sea level of 63 the Brigantine starts at
            // Y 60.
            super(settings, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 3);
        }

        /**
         * Must return the type whose codec builds this class. Pointing at another boat's type
         * would serialize the structure with the wrong codec.
         */
        @Override
        public class_7151<?> method_41618() {
            return AwsBoatStructures.AWS_BRIGANTINE_STRUCTURE_TYPE;
        }

    }

    /**
     * <b>*Variant of the AwsOceanBoatStructure*</b>
     * <p>
     *     Structure variant for the Large Frigate boat
     * </p>
     */
    final public class FrigateL extends AwsOceanBoatStructure {


        /**
         * AwesomeStructure to be used as a boat on the ocean surface, placed 5 blocks below sea level.
         * @param settings             Configuration of dimensions, biome modifiers and spawn generation steps.
         * @param startPool            Initial JigSaw structure to use
         * @param id                   Unique identifier of this structure
         * @param startJigsawName      Optional parameter to choose the initial jigsaw of the structure from which the generation starts.
         * @param size                 Number of pieces in the group
         * @param startHeight          Height at which the structure can generate.
         * @param projectStartToHeightmap Optional heightmap the start position is projected onto.
         * @param maxDistanceFromCenter   Maximum horizontal radius in blocks. Structures too far from the center are
         *                             discarded.
         */
        public FrigateL(class_3195.class_7302 settings, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size, class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
            // Sea level minus 5 gives the start Y, e.g. Y 58 at sea level 63.
            super(settings, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 5);
        }

        /**
         * Same pairing rule as Brigantine: return the large frigate type.
         */
        @Override
        public class_7151<?> method_41618() {
            return AwsBoatStructures.AWS_FRIGATE_LARGE_STRUCTURE_TYPE;
        }

    }

    /**
     * <b>*Variant of the AwsOceanBoatStructure*</b>
     * <p>
     *     Structure variant for the Medium Frigate boat
     * </p>
     */
    final public class FrigateM extends AwsOceanBoatStructure {


        /**
         * AwesomeStructure to be used as a boat on the ocean surface, placed 6 blocks below sea level.
         * @param settings             Configuration of dimensions, biome modifiers and spawn generation steps.
         * @param startPool            Initial JigSaw structure to use
         * @param id                   Unique identifier of this structure
         * @param startJigsawName      Optional parameter to choose the initial jigsaw of the structure from which the generation starts.
         * @param size                 Number of pieces in the group
         * @param startHeight          Height at which the structure can generate.
         * @param projectStartToHeightmap Optional heightmap the start position is projected onto.
         * @param maxDistanceFromCenter   Maximum horizontal radius in blocks. Structures too far from the center are
         *                             discarded.
         */
        public FrigateM(class_3195.class_7302 settings, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size, class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
            // Sea level minus 6 gives the start Y, e.g. Y 57 at sea level 63. This is the deepest
            // of the three variants.
            super(settings, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 6);
        }

        /**
         * Same pairing rule: return the medium frigate type.
         */
        @Override
        public class_7151<?> method_41618() {
            return AwsBoatStructures.AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE;
        }

    }



    /**#############################################################################################################
     * ################################################### STRUCTURE ###############################################
     * #############################################################################################################
     */


    /**
     * The logic for the structure to generate boats on the surface of the ocean
     * <b>PARENT STRUCTURE, use a variant for a specific generation </b>
     */
    abstract class AwsOceanBoatStructure extends AwesomeStructure {

        /** Horizontal radius to consider for valid structure generation.*/
        private static final int BIOME_RANGE = 1;

        /**
         * Blocks subtracted from the generator's sea level to get the start Y. It is fixed per
         * variant (3, 5 or 6); a negative value would put the start above sea level.
         */
        private final int offsetSeaLevel;


        /**
         * <b>PARENT STRUCTURE</b>
         *<p>
         *     AwesomeStructure to be used as a boat on the ocean surface.
         *</p>
         * @param settings             Configuration of dimensions, biome modifiers and spawn generation steps.
         * @param startPool            Initial JigSaw structure to use
         * @param id                   Unique identifier of this structure
         * @param startJigsawName      Optional parameter to choose the initial jigsaw of the structure from which the generation starts.
         * @param size                 Number of pieces in the group
         * @param startHeight          Height at which the structure can generate.
         * @param projectStartToHeightmap Optional heightmap the start position is projected onto.
         * @param maxDistanceFromCenter   Maximum horizontal radius in blocks. Structures too far from the center are
         *                             discarded.
         * @param offsetSeaLevel       Number of blocks below sea level at which the structure starts.
         */
        public AwsOceanBoatStructure(class_3195.class_7302 settings, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size, class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter, int offsetSeaLevel) {
            // Uses the same two trailing constants as AwesomeDungeonStructure.
            super(settings, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, class_5434.field_51911, class_5434.field_52235);
            this.offsetSeaLevel = offsetSeaLevel;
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
            // Checks biomes within a radius of 1 around the candidate. The value is this class's
            // private BIOME_RANGE, not AwsStructure.BIOME_RANGE.
            return isValidStructureBiome(context, BIOME_RANGE);
        }

        /**
         * Calculate the initial start position of the structure.
         * <p>
         * Uses the X and Z of the chunk center and the sea level minus a fixed offset as Y.
         *     </p>
         * @param context The generation context, which provides the chunk position and the chunk generator.
         * @return The starting position (X,Y,Z).
         */
        @Override
        protected class_2338 getInitialStartPosition(class_3195.class_7149 context) {
            // Chunk center at Y 0; only its X and Z are kept. For chunk (2, -1) that gives X 40, Z
            // -8.
            class_2338 middle = context.comp_568().method_33943(0);
            // Y ignores terrain height and comes from the generator's sea level. Every boat of one
            // variant in a dimension therefore starts at the same Y.
            return new class_2338.class_2339(
                    middle.method_10263(),
                    context.comp_562().method_16398() - offsetSeaLevel,
                    middle.method_10260());
        }



    }




}
