/*
 * Defines three boat structure types that differ only in how far below sea level they start and
 * which registered structure type they report. Each codec is built by the shared helper with a
 * check that looks up the start pool id in AwsOceanConfig and keeps the structure only while its
 * config entry is enabled. During generation, the shared base class puts the start at the chunk's
 * middle column, a fixed number of blocks under the generator's sea level. It then leaves the
 * biome test to the inherited check.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.jetbrains.annotations.NotNull;

/**
 * The three ship variants share one base class. Each one fixes its own depth below sea level as
 * offsetSeaLevel.
 */
interface AwsOceanBoatStructures {


    /**
     * The lookup uses the start pool id, so a pool id without a matching key in
     * AwsOceanConfig.register has no configuration to read for this check.
     */
    Codec<Brigantine> CODEC_BRIGANTINE = AwsOceanBoatStructure.getDefaultCodec(10, 80,
            uniqueResourceLocationStartPool -> AwsOceanConfig.get(uniqueResourceLocationStartPool).isEnabled(),
            Brigantine::new);
    Codec<FrigateL> CODEC_FRIGATE_L = AwsOceanBoatStructure.getDefaultCodec(10, 80,
            uniqueResourceLocationStartPool -> AwsOceanConfig.get(uniqueResourceLocationStartPool).isEnabled(),
            FrigateL::new);
    Codec<FrigateM> CODEC_FRIGATE_M = AwsOceanBoatStructure.getDefaultCodec(10, 80,
            uniqueResourceLocationStartPool -> AwsOceanConfig.get(uniqueResourceLocationStartPool).isEnabled(),
            FrigateM::new);

    final class Brigantine extends AwsOceanBoatStructure {

        public Brigantine(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
            // Brigantine sits shallowest of the three, 3 blocks under sea level.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 3);
        }

        @NotNull
        @Override
        public StructureType<?> m_213658_() {
            // Returns the Brigantine type registered in Main, whose codec is CODEC_BRIGANTINE, so
            // the structure serializes with its own codec.
            return Main.AWS_BRIGANTINE_TYPE.get();
        }

    }

    final class FrigateL extends AwsOceanBoatStructure {

        public FrigateL(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
            // FrigateL starts 5 blocks under sea level.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 5);
        }

        @NotNull
        @Override
        public StructureType<?> m_213658_() {
            // Must match the FrigateL registry object, whose supplier hands out CODEC_FRIGATE_L.
            return Main.AWS_FRIGATE_L_TYPE.get();
        }

    }

    final class FrigateM extends AwsOceanBoatStructure {

        public FrigateM(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
            // FrigateM uses 6, deeper than FrigateL even though its config key is frigate_medium.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 6);
        }

        @NotNull
        @Override
        public StructureType<?> m_213658_() {
            return Main.AWS_FRIGATE_M_TYPE.get();
        }

    }

    /**
     * offsetSeaLevel comes from the subclass constructor and not from the codec, so structure JSON
     * cannot change the depth.
     */
    abstract class AwsOceanBoatStructure extends AwesomeStructure {

        /**
         * Blocks subtracted from the sea level; a larger value places the ship deeper.
         */
        private final int offsetSeaLevel;
        public AwsOceanBoatStructure(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String id, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter, int offsetSeaLevel) {
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter);
            this.offsetSeaLevel = offsetSeaLevel;
        }

        // Starts the structure offsetSeaLevel blocks below the sea level at the chunk's middle.
        @Override
        protected BlockPos getInitialStartPosition(Structure.GenerationContext ctx) {
            // Middle block of the chunk at y 0; only its x and z are kept below.
            final BlockPos middle = ctx.f_226628_().m_151394_(0);
            return new BlockPos(
                    middle.m_123341_(),
                    ctx.f_226622_().m_6337_() - offsetSeaLevel,
                    middle.m_123343_()
            );
        }
        @Override
        protected boolean canGenerate(Structure.GenerationContext ctx) {
            // Biome validity is left to the inherited check with argument 2.
            return isValidStructureBiome(ctx, 2);
        }
    }
}
