/*
 * Builds seven configured structures and registers them. Each static field takes a structure
 * feature from Main and casts it to raw StructureFeature. It then passes a JigsawConfiguration to
 * m_67065_, with the plain-village pool supplier and size 0. registerConfiguredStructures then
 * hands every result to Registry.m_122965_, using the registry from BuiltinRegistries.f_123862_
 * and the id awesomedungeonocean:configured_<id>. The fields are initialized when the class is
 * first used, so all seven Main get() calls run before the registration body starts.
 */
package com.calvovel.awesomedungeonocean;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.worldgen.PlainVillagePools;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;

public class ConfiguredStructures {
  /**
   * Each id is the prefix configured_ plus the matching Main id. For example, a Main id of abc
   * gives awesomedungeonocean:configured_abc, so two equal Main ids would produce the same
   * ResourceLocation.
   */
  public static void registerConfiguredStructures() {
    Registry<ConfiguredStructureFeature<?, ?>> registry = BuiltinRegistries.f_123862_;

    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_QUAD_ID), CFG_OCEAN_QUAD);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_RUIN_PILLAGER_ID), CFG_RUIN_PILLAGER);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_RUIN_TEMPLE_ID), CFG_RUIN_TEMPLE);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_TEMPLE_QUAD_ID), CFG_TEMPLE_QUAD);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_THE_COLUMN_TEMPLE_ID), CFG_THE_COLUMN_TEMPLE);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_WARN_TEMPLE_ID), CFG_WARN_TEMPLE);
    Registry.m_122965_(registry, new ResourceLocation("awesomedungeonocean", "configured_" + Main.OCEAN_CAGE_ID), CFG_OCEAN_CAGE);
  }

  /**
   * The raw StructureFeature cast lets m_67065_ take a JigsawConfiguration whatever type parameter
   * get() reports. OceanSimpleStructure's piece generator builds its own configuration, so for
   * features of that class this pool and size are not what placement reads.
   */
  public static final ConfiguredStructureFeature<?,?> CFG_OCEAN_QUAD = ((StructureFeature) Main.OCEAN_QUAD.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_RUIN_PILLAGER = ((StructureFeature) Main.OCEAN_RUIN_PILLAGER.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_RUIN_TEMPLE = ((StructureFeature) Main.OCEAN_RUIN_TEMPLE.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_TEMPLE_QUAD = ((StructureFeature) Main.OCEAN_TEMPLE_QUAD.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_THE_COLUMN_TEMPLE = ((StructureFeature) Main.OCEAN_THE_COLUMN_TEMPLE.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_WARN_TEMPLE = ((StructureFeature) Main.OCEAN_WARN_TEMPLE.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
  public static final ConfiguredStructureFeature<?,?> CFG_OCEAN_CAGE = ((StructureFeature) Main.OCEAN_CAGE.get())
      .m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));

}
