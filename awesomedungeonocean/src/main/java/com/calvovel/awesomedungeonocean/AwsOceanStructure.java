/*
 * Registers a structure type under "awesomedungeonocean:awesome_structure". Its codec is built by
 * getDefaultCodec with two fixed values of 10, an enable check and the constructor. The enable
 * check passes the start-pool identifier to AwsOceanConfig.get and reads isEnabled, so each
 * structure can be switched off in configuration. Generation is allowed only where the biome check
 * around the position succeeds.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;

import java.util.Optional;

import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

/**
 * The register method is empty on purpose: calling it loads this interface and so runs the
 * AWS_STRUCTURE_TYPE initializer. The enable lambda in that initializer depends on
 * AwsOceanConfig.register having already run.
 */
public interface AwsOceanStructure {

    // Ensures Class is Loaded
    static void register() {
        // Nothing
    }

    // Structure Base
    class_7151<AwesomeDungeonStructure> AWS_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            new class_2960("awesomedungeonocean", "awesome_structure"),
            AwesomeDungeonStructure.getDefaultCodec(
                    10, 10,
                    // Toggle Structure from Configuration
                    uniqueIdentifierStartPool -> AwsOceanConfig.get(uniqueIdentifierStartPool).isEnabled(),
                    // Constructor
                    AwesomeDungeonStructure::new
            )
    );

    // Basic Structure POJO
    final class AwesomeDungeonStructure extends AwesomeStructure {

        // Range used for the biome check around the structure position
        private static final int BIOME_RANGE = 1;

        // Constructor
        public AwesomeDungeonStructure(class_3195.class_7302 config, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size, class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
            // All codec-decoded fields go unchanged to AwesomeStructure; this subclass adds only
            // the biome rule and the type.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter);
        }

        // Basic Allowance of this structure
        @Override
        protected boolean canGenerate(class_3195.class_7149 ctx) {
            // The only generation gate added here is the biome check, with BIOME_RANGE fixed at 1.
            // The configuration toggle is applied separately through the codec.
            return isValidStructureBiome(ctx, BIOME_RANGE);
        }

        // Returns the registered structure type
        @Override
        public class_7151<?> method_41618() {
            // Returns the type registered above, so each decoded structure reports the same type
            // whose codec built it.
            return AWS_STRUCTURE_TYPE;
        }

    }

}
