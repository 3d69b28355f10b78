/*
 * Defines an ocean jigsaw structure whose pieces come from a template pool chosen per instance. On
 * each generation attempt, the constructor's lambda first calls canGenerate, which reads the
 * OCEAN_FLOOR_WG heightmap and rejects floors that are too shallow. Only then does it call
 * createPiecesGenerator, which builds a fresh configuration for pathPool/start_pool. It also
 * builds a copy of the context carrying that configuration, then starts JigsawPlacement at the
 * floor height.
 */
package com.calvovel.awesomedungeonocean;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.JigsawPlacement;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.PostPlacementProcessor;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PieceGeneratorSupplier;

import org.jetbrains.annotations.NotNull;

public class OceanSimpleStructure extends StructureFeature<JigsawConfiguration>
{
  /**
   * pathPool is a path inside the awesomedungeonocean namespace given without the /start_pool
   * suffix, and heightStructure only feeds the depth test.
   */
  public OceanSimpleStructure(Codec<JigsawConfiguration> codec, String pathPool, int heightStructure) {
    // Pieces are only generated where the ocean floor is deep enough for the structure
    super(codec, context -> !canGenerate(context, heightStructure) ?
            Optional.empty() : createPiecesGenerator(context, pathPool + "/start_pool"), PostPlacementProcessor.f_192427_);
  }

  @Override
  public GenerationStep.@NotNull Decoration m_67095_() {
    return GenerationStep.Decoration.SURFACE_STRUCTURES;
  }

  // True when the ocean floor lies below Y 53 minus the structure height
  private static boolean canGenerate(PieceGeneratorSupplier.Context<JigsawConfiguration> context, int heightStructure)
  {
    BlockPos blockpos = context.f_197355_().m_45615_();
    // This gets the heightmap of the terrain generation.
    int OceanLandHeight = context.f_197352_().m_156179_(blockpos.m_123341_(), blockpos.m_123343_(), Heightmap.Types.OCEAN_FLOOR_WG, context.f_197357_());
    // With heightStructure 20 the limit is 33, so a floor at 32 passes and one at 33 fails; with 0
    // the limit is 53.
    return OceanLandHeight < 64 - 11  - heightStructure;
  }

  // Starts the jigsaw from the given pool at the ocean floor in the middle of the chunk
  public static Optional<PieceGenerator<JigsawConfiguration>> createPiecesGenerator(PieceGeneratorSupplier.Context<JigsawConfiguration> context, String pathPool)
  {
    BlockPos centerOfChunk = context.f_197355_().m_151394_(0);

    int oceanLandHeight = context.f_197352_().m_156179_(centerOfChunk.m_123341_(), centerOfChunk.m_123343_(),
            Heightmap.Types.OCEAN_FLOOR_WG, context.f_197357_());

    // new config for ocean structures
    var jigsawHeight = 10;
    // The supplier looks up awesomedungeonocean:<pathPool> in context.f_197360_() under
    // Registry.f_122884_ only when it is invoked, and size 10 replaces the 0 set in
    // ConfiguredStructures.
    var oceanJigsawConfig = new JigsawConfiguration(
            () -> (StructureTemplatePool) context.f_197360_().m_175512_(Registry.f_122884_)
                  .m_7745_(new ResourceLocation("awesomedungeonocean", pathPool)),
            jigsawHeight);

    // Every field is copied from context except the configuration, because this context is the
    // only path by which oceanJigsawConfig reaches JigsawPlacement.m_197210_.
    PieceGeneratorSupplier.Context<JigsawConfiguration> oceanContext = new PieceGeneratorSupplier.Context<JigsawConfiguration>(
                context.f_197352_(),
                context.f_197353_(),
                context.f_197354_(),
                context.f_197355_(),
                oceanJigsawConfig,
                context.f_197357_(),
                context.f_197358_(),
                context.f_197359_(),
                context.f_197360_());

    // The start sits at the ocean floor height of the sampled column, and the Optional from
    // m_197210_ is returned unchanged.
    return JigsawPlacement.m_197210_(
            oceanContext,
              PoolElementStructurePiece::new,
              new BlockPos(centerOfChunk.m_123341_(), oceanLandHeight, centerOfChunk.m_123343_()),
              false,
              false);
  }

}
