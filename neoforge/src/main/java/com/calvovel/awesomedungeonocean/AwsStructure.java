/*
 * Declares a jigsaw structure type. CODEC decodes it with the shared default codec, gated by
 * whether the AwsConfig entry for the start pool is enabled, and canGenerate adds two checks for
 * each start. A start passes only if the nearby biomes are valid and the start position, projected
 * onto the required heightmap, holds no fluid. type() returns the structure type registered in
 * Main, and that type's codec is this CODEC.
 */
package com.calvovel.awesomedungeonocean;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.jetbrains.annotations.NotNull;

interface AwsStructure
{
    /**
     * The predicate looks up AwsConfig by the key the default codec supplies and returns that
     * entry's enabled flag. Instances are built through the constructor reference, so the
     * constructor's parameter order must match what getDefaultCodec expects.
     */
    MapCodec<AwesomeDungeonStructure> CODEC = AwesomeDungeonStructure.getDefaultCodec(
            10,
            10,
            (uniqueResourceLocationStartPool) -> AwsConfig.get(uniqueResourceLocationStartPool).isEnabled(),
            AwesomeDungeonStructure::new
    );
    class AwesomeDungeonStructure extends AwesomeStructure
    {
        /**
         * The range handed to isValidStructureBiome in the first check of canGenerate.
         */
        int BIOME_RANGE = 1;

        public AwesomeDungeonStructure(
                Structure.StructureSettings config,
                Holder<StructureTemplatePool> startPool,
                String uniqueIdentifier,
                Optional<ResourceLocation> startJigsawName,
                int size,
                HeightProvider startHeight,
                Optional<Heightmap.Types> projectStartToHeightmap,
                int maxDistanceFromCenter,
                DimensionPadding dimensionPadding,
                LiquidSettings liquidSettings)
        {
            super(
                    config,
                    startPool,
                    uniqueIdentifier,
                    startJigsawName,
                    size,
                    startHeight,
                    projectStartToHeightmap,
                    maxDistanceFromCenter,
                    dimensionPadding,
                    liquidSettings);
        }

        @Override
        protected boolean canGenerate(Structure.@NotNull GenerationContext ctx) {
            // Первое условие: Фильтрация по биомам
            if(!isValidStructureBiome(ctx, BIOME_RANGE)) {
                return false;
            }

            // Для дальнейших условий нужен projectStartToHeightmap
            if (projectStartToHeightmap().isEmpty()) {
                // A missing heightmap is treated as a data error and thrown instead of returning
                // false. This check runs only after the biome filter passes, so a bad JSON
                // surfaces only at starts that would otherwise be considered.
                throw new IllegalArgumentException(
                        "Missing projectStartToHeightMap in JSON, it's required by AwsStructure"
                );
            }

            // Второе условие: отсутствие жидкости в начальной позиции структуры, спроецированной по карте высот
            if (!isEmptyFluidState(ctx, getInitialStartPosition(ctx), projectStartToHeightmap().get())) {
                return false;
            }

            // Both checks passed. Any further condition has to be placed before this return to
            // take effect.
            return true;
        }

        @Override
        public @NotNull StructureType<?> type() {
            return Main.AWS_STRUCTURE_TYPE.get();
        }
    }
}
