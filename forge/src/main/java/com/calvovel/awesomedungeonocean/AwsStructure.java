/*
 * Defines the general dungeon structure type, which requires a projectStartToHeightmap value in
 * its JSON. It generates only where the library biome check passes and isEmptyFluidState accepts
 * the initial start position with that heightmap type. Its codec, like the boat ones, takes a
 * predicate asking AwsConfig whether the identifier is enabled, plus the constructor.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

import org.jetbrains.annotations.NotNull;

interface AwsStructure {
    class AwesomeDungeonStructure extends AwesomeStructure {

        /**
         * Declared in a class, so this is a per-instance field rather than an interface constant;
         * it is the range passed to isValidStructureBiome.
         */
        int BIOME_RANGE = 1;


        public AwesomeDungeonStructure(Structure.StructureSettings config, Holder<StructureTemplatePool> startPool, String uniqueIdentifier, Optional<ResourceLocation> startJigsawName, int size, HeightProvider startHeight, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter) {
            super(config, startPool, uniqueIdentifier, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, JigsawStructure.DEFAULT_DIMENSION_PADDING, JigsawStructure.DEFAULT_LIQUID_SETTINGS);
        }

        @Override
        protected boolean canGenerate(@NotNull GenerationContext ctx) {
            // The biome check runs first, so an entry missing its heightmap only throws once some
            // chunk passes it.
            if (!isValidStructureBiome(ctx, BIOME_RANGE)) {
                return false;
            }
            if (this.projectStartToHeightmap().isEmpty()) {
                // A missing heightmap is treated as a data error and throws instead of returning
                // false.
                throw new IllegalArgumentException("Missing projectStartToHeightMap in JSON, it's required by AwsStructure");
            }
            // getInitialStartPosition is the inherited one, since this class does not override it.
            return isEmptyFluidState(ctx, getInitialStartPosition(ctx), this.projectStartToHeightmap().get());
        }

        @Override
        public @NotNull StructureType<?> type() {
            return Main.AWS_STRUCTURE_TYPE.get();
        }
    }

    /**
     * Unlike the boat codecs it passes 10 twice; Main registers it under awesome_structure.
     */
    static final MapCodec<AwesomeDungeonStructure> CODEC = AwesomeDungeonStructure.getDefaultCodec(10, 10, uniqueResourceLocationStartPool ->
            AwsConfig.get(uniqueResourceLocationStartPool).isEnabled(), AwesomeDungeonStructure::new);
}
