/*
 * Defines three ocean boat structure types, Brigantine, FrigateL and FrigateM, which differ only
 * in how far below sea level their start is placed (3, 5 and 6 blocks) and in the registered type
 * they report. Each codec is built by the shared base's getDefaultCodec from a predicate and the
 * subclass constructor. The predicate asks AwsConfig whether the structure keyed by the given
 * identifier is enabled. The abstract base stores the offset and fixes the start at the chunk
 * centre at that depth. It allows generation whenever the library biome check passes. The type()
 * methods read registry objects from Main, so Main's deferred registers must have fired first.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

import org.jetbrains.annotations.NotNull;

interface AwsOceanBoatStructures {

    /**
     * The three codecs share the same arguments; only the constructor reference differs, so a
     * decoded entry becomes a Brigantine here.
     */
    MapCodec<Brigantine> CODEC_BRIGANTINE = AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueResourceLocationStartPool ->
            AwsConfig.get(uniqueResourceLocationStartPool).isEnabled(), Brigantine::new);

    MapCodec<FrigateL> CODEC_FRIGATE_L = AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueResourceLocationStartPool ->
            AwsConfig.get(uniqueResourceLocationStartPool).isEnabled(), FrigateL::new);

    MapCodec<FrigateM> CODEC_FRIGATE_M = AwsOceanBoatStructure.getDefaultCodec(10, 80, uniqueResourceLocationStartPool ->
            AwsConfig.get(uniqueResourceLocationStartPool).isEnabled(), FrigateM::new);

    final class Brigantine extends AwsOceanBoatStructure {
        public Brigantine(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter) {
            // Offset 3: with a sea level of 63 the start sits at y 60.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 3);
        }

        @Override
        public @NotNull StructureType<?> type() {
            // RegistryObject.get() resolves only after Main has attached DEF_STRUCTURES to the mod
            // bus; an earlier call fails.
            return Main.AWS_BRIGANTINE_TYPE.get();
        }
    }

    final class FrigateL extends AwsOceanBoatStructure {
        public FrigateL(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter) {
            // Offset 5: a sea level of 63 gives a start at y 58.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 5);
        }

        @Override
        public @NotNull StructureType<?> type() {
            return Main.AWS_FRIGATE_L_TYPE.get();
        }
    }

    final class FrigateM extends AwsOceanBoatStructure {
        public FrigateM(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter) {
            // Offset 6, the deepest of the three: a sea level of 63 gives y 57.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 6);
        }

        @Override
        public @NotNull StructureType<?> type() {
            return Main.AWS_FRIGATE_M_TYPE.get();
        }
    }

    /**
     * Shared base for the boats. The start height comes from sea level minus offsetSeaLevel, not
     * from a heightmap.
     */
    abstract class AwsOceanBoatStructure extends AwesomeStructure {

        /**
         * Blocks below the chunk generator's sea level at which the start is placed; each subclass
         * fixes it, so it is not read from JSON.
         */
        private final int offsetSeaLevel;

        public AwsOceanBoatStructure(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter, int offsetSeaLevel) {
            // Dimension padding and liquid settings are always JigsawStructure's defaults here
            // instead of values from the codec.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, JigsawStructure.DEFAULT_DIMENSION_PADDING, JigsawStructure.DEFAULT_LIQUID_SETTINGS);
            this.offsetSeaLevel = offsetSeaLevel;
        }

        // Start at the chunk middle, offsetSeaLevel blocks below sea level
        @Override
        protected BlockPos getInitialStartPosition(Structure.GenerationContext ctx) {
            // Only X and Z of this position are kept, and its y of 0 is replaced on the next line;
            // for chunk (2, -1) the middle is x 40, z -8.
            final BlockPos middle = ctx.chunkPos().getMiddleBlockPosition(0);
            return new BlockPos(middle.getX(), ctx.chunkGenerator().getSeaLevel() - this.offsetSeaLevel, middle.getZ());
        }

        @Override
        protected boolean canGenerate(Structure.GenerationContext ctx) {
            // Only the library biome check decides, with 2 where AwsStructure passes 1; unlike
            // AwsStructure, no fluid check is made.
            return isValidStructureBiome(ctx, 2);
        }

    }

}
