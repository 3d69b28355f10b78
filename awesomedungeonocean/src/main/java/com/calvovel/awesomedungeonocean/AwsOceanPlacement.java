/*
 * Registers a placement type under "awesomedungeonocean:random_spread", with a codec for a
 * random-spread placement. The placement can take its spacing, separation and salt from
 * AwsOceanConfig, looked up by its unique identifier. The empty register method exists only so
 * that calling it loads the interface, which runs the registering field initializer.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomePlacementRndSpread;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_6873;
import net.minecraft.class_6875;

public interface AwsOceanPlacement {

    // Ensures Class is Loaded
    static void register() {
        // Nothing
    }

    // Placement Type
    class_6875<AwesomeDungeonPlacement> AWS_PLACEMENT_TYPE = LibraryFerret.registerPlacementType(
            new class_2960("awesomedungeonocean", "random_spread"),
            AwesomeDungeonPlacement.CODEC
    );

    // Random spread placement
   final class AwesomeDungeonPlacement extends AwesomePlacementRndSpread {

        // Codec
        public static final Codec<AwesomeDungeonPlacement> CODEC = createCodec(AwesomeDungeonPlacement::new);

        // Constructor
        public AwesomeDungeonPlacement(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<SuperExclusionZone> superExclusion) {
            // Hands every value unchanged to AwesomePlacementRndSpread; this class only adds the
            // configuration bindings and the type.
            super(spacing, separation, spreadType, salt, locateOffset, uniqueIdentifier, useValueFromConfiguration, superExclusion);
        }

        // Read the placement values from this mod's configuration
       @Override
       public int bindSpacingFromConfiguration() {
           // uniqueIdentifier must equal one of the "awesomedungeonocean:<name>/start_pool" keys,
           // since the lookup goes straight through AwsOceanConfig.get.
           return AwsOceanConfig.get(uniqueIdentifier).getSpacing();
       }

       @Override
       public int bindSeparationFromConfiguration() {
           return AwsOceanConfig.get(uniqueIdentifier).getSeparation();
       }

       @Override
       public int bindSaltFromConfiguration() {
           return AwsOceanConfig.get(uniqueIdentifier).getSalt();
       }

       @Override
       public class_6875<?> method_40166() {
           // Returns the type registered above, linking each instance back to the codec registered
           // with it.
           return AWS_PLACEMENT_TYPE;
       }
   }

}
