package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_6873;
import net.minecraft.class_6875;

/**
 * Holds the placement type. Like the structure interfaces, its field is evaluated only when the
 * interface is initialized, which the empty register() triggers.
 */
public interface AwsPlacement {
    /**
     * Method created to ensure that this configuration is initialized in the game logic.
     */
    static void register(){}

    /**
     * Placement type of this mod.
     * It is registered in the Minecraft structure placement type registry
     * under the mod namespace and the value "random_spread",
     * distinguishing it from other placement types added by this or other mods.
     */
    class_6875<AwesomeDungeonPlacement> AWS_PLACEMENT_TYPE = LibraryFerret.registerPlacementType(
            class_2960.method_60655(Main.MOD_ID, "random_spread"),
            () -> AwesomeDungeonPlacement.CODEC
    );

    final class AwesomeDungeonPlacement extends AwesomePlacementRndSpread {

        /** Codec that allows the placement element to be serialized/deserialized in the game */
        public static final MapCodec<AwesomeDungeonPlacement> CODEC = createCodec(AwesomeDungeonPlacement::new);

        /**
         * Applies placement logic for the ocean structures.
         * <p><b>READ METHOD DOCUMENTATION: {@link AwesomePlacementRndSpread}</b></p>
         *
         * @param spacing                   Average distance (in chunks) between adjacent structures.
         * @param separation                Minimum allowed distance (in chunks) between structures.
         * @param spreadType                Type of distribution (linear/triangular) used. Controls the
         *                                  distribution of structures around each cell in the grid.
         * @param salt                      Adjuster to vary the seed; different elements should use different salts.
         * @param locateOffset              Displacement used by the locator to find where the structure could be.
         * @param uniqueIdentifier          Unique identifier of this placement configuration.
         * @param useValueFromConfiguration Flag used to indicate if the spacing, separation, and salt values
         *                                  should be taken from the configuration.
         * @param superExclusion            Optional "super exclusion zone" that allows you to specify an additional
         *                                  placement to consider.
         *
         */
        public AwesomeDungeonPlacement(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<AwesomePlacementRndSpread.SuperExclusionZone> superExclusion) {
            super(spacing, separation, spreadType, salt, locateOffset, uniqueIdentifier, useValueFromConfiguration, superExclusion);
        }

        /**
         * These three bindings read AwsConfig on every call, keyed by uniqueIdentifier.
         * uniqueIdentifier must therefore be a key registered in AwsConfig.
         */
        @Override
        public int bindSpacingFromConfiguration(){
            return AwsConfig.get(uniqueIdentifier).getSpacing();
        }
        @Override
        public int bindSeparationFromConfiguration(){
            return AwsConfig.get(uniqueIdentifier).getSeparation();
        }
        @Override
        public int bindSaltFromConfiguration(){
            return AwsConfig.get(uniqueIdentifier).getSalt();
        }

        /**
         * Returning this type ties serialized placements to CODEC under
         * "awesomedungeonocean:random_spread".
         */
        @Override
        public class_6875<?> method_40166() {
            return AWS_PLACEMENT_TYPE;
        }
    }
}
