/*
 * Defines three ocean boat structures that differ only in their registered type and in how far
 * below the height taken from the generation context their start is placed. Each concrete class
 * passes a fixed offset to a shared abstract base. The base allows generation only where a biome
 * check with range 1 passes, and it computes the start from the context's position. The three type
 * constants are built and registered with LibraryFerret while the interface is initialized, and
 * each concrete class returns its own constant.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

public interface AwsOceanBoatStructures {

    /**
     * Invoking a static method of an interface makes the JVM initialize that interface, which runs
     * the three registerStructureType calls below; the body needs nothing more.
     */
    @SuppressWarnings("EmptyMethod")
    static void register () {
        // Register ocean boat structures
        // Structure types registered with classloader on startup
    }

    /**
     * Passes an offset of 3, giving the shallowest start of the three boats.
     */
    final class Brigantine extends AwsOceanBoatStructure {
        public Brigantine (
                class_3195.class_7302 config,
                class_6880<class_3785> startPool,
                String id,
                Optional<class_2960> startJigsawName,
                int size,
                class_6122 startHeight,
                Optional<class_2902.class_2903> projectStartToHeightmap,
                int maxDistanceFromCenter
        ) {
            super(config, startPool, id, startJigsawName, size, startHeight,
                    projectStartToHeightmap, maxDistanceFromCenter, 3);
        }

        @Override
        public class_7151<?> method_41618 () {
            return AWS_BRIGANTINE_STRUCTURE_TYPE;
        }
    }

    /**
     * Passes an offset of 5, which sits between the Brigantine (3) and FrigateM (6).
     */
    final class FrigateL extends AwsOceanBoatStructure {
        public FrigateL (
                class_3195.class_7302 config,
                class_6880<class_3785> startPool,
                String id,
                Optional<class_2960> startJigsawName,
                int size,
                class_6122 startHeight,
                Optional<class_2902.class_2903> projectStartToHeightmap,
                int maxDistanceFromCenter
        ) {
            super(config, startPool, id, startJigsawName, size, startHeight,
                    projectStartToHeightmap, maxDistanceFromCenter, 5);
        }

        @Override
        public class_7151<?> method_41618 () {
            return AWS_FRIGATE_LARGE_STRUCTURE_TYPE;
        }
    }

    /**
     * Passes an offset of 6, giving the deepest start of the three.
     */
    final class FrigateM extends AwsOceanBoatStructure {
        public FrigateM (
                class_3195.class_7302 config,
                class_6880<class_3785> startPool,
                String id,
                Optional<class_2960> startJigsawName,
                int size,
                class_6122 startHeight,
                Optional<class_2902.class_2903> projectStartToHeightmap,
                int maxDistanceFromCenter
        ) {
            super(config, startPool, id, startJigsawName, size, startHeight,
                    projectStartToHeightmap, maxDistanceFromCenter, 6);
        }

        @Override
        public class_7151<?> method_41618 () {
            return AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE;
        }
    }

    abstract class AwsOceanBoatStructure extends AwesomeStructure {

        /**
         * Blocks subtracted from the context height to get the start y; it is fixed once per
         * subclass by its constructor.
         */
        private final int offsetSeaLevel;

        /**
         * Passed unchanged to isValidStructureBiome on every canGenerate call; AwesomeStructure
         * decides what the range measures.
         */
        private static final int BIOME_RANGE = 1;

        public AwsOceanBoatStructure (
                class_3195.class_7302 config,
                class_6880<class_3785> startPool,
                String id,
                Optional<class_2960> startJigsawName,
                int size,
                class_6122 startHeight,
                Optional<class_2902.class_2903> projectStartToHeightmap,
                int maxDistanceFromCenter,
                int offsetSeaLevel
        ) {
            super(config, startPool, id, startJigsawName, size, startHeight,
                    projectStartToHeightmap, maxDistanceFromCenter);
            this.offsetSeaLevel = offsetSeaLevel;
        }

        /**
         * Any context the inherited biome check rejects stops this structure from generating
         * there.
         */
        @Override
        protected boolean canGenerate (class_3195.class_7149 ctx) {
            return isValidStructureBiome(ctx, BIOME_RANGE);
        }

        @Override
        protected class_2338 getInitialStartPosition (class_3195.class_7149 ctx) {
            // Only x and z are kept from the position returned by method_33943(0); its y is
            // replaced below.
            class_2338 middle = ctx.comp_568().method_33943(0);
            // The y is ctx.comp_562().method_16398() minus offsetSeaLevel: if that call returns
            // 63, a Brigantine starts at y 60, a FrigateL at 58 and a FrigateM at 57.
            return new class_2338.class_2339(middle.method_10263(),
                    ctx.comp_562().method_16398() - offsetSeaLevel,
                    middle.method_10260());
        }
    }

    /**
     * Builds the codec with the arguments 10 and 80 and a predicate that asks AwsOceanConfig
     * whether the entry for the given start pool identifier is enabled. It then registers the
     * codec under the mod id and "awesome_ocean_brigantine", and Brigantine::new creates decoded
     * instances.
     */
    class_7151<Brigantine> AWS_BRIGANTINE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            new class_2960(Main.MOD_ID, "awesome_ocean_brigantine"),
            AwsOceanBoatStructure.getDefaultCodec(10, 80,
                    uniqueIdentifierStartPool -> AwsOceanConfig.get(uniqueIdentifierStartPool).isEnabled(),
                    Brigantine::new));

    /**
     * Uses the same codec arguments and predicate as the Brigantine; only the registered name and
     * the constructor differ.
     */
    class_7151<FrigateL> AWS_FRIGATE_LARGE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            new class_2960(Main.MOD_ID, "awesome_ocean_frigate_l"),
            AwsOceanBoatStructure.getDefaultCodec(10, 80,
                    uniqueIdentifierStartPool -> AwsOceanConfig.get(uniqueIdentifierStartPool).isEnabled(),
                    FrigateL::new));

    /**
     * Uses the same settings again for the medium frigate, registered under its own name.
     */
    class_7151<FrigateM> AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            new class_2960(Main.MOD_ID, "awesome_ocean_frigate_m"),
            AwsOceanBoatStructure.getDefaultCodec(10, 80,
                    uniqueIdentifierStartPool -> AwsOceanConfig.get(uniqueIdentifierStartPool).isEnabled(),
                    FrigateM::new));
}
