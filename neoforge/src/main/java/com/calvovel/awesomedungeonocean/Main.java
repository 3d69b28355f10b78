/*
 * Mod entry point that registers one structure placement type and four structure types through
 * NeoForge deferred registers. Each static DeferredHolder names an entry under the
 * awesomedungeonocean namespace and maps it to a codec from AwsPlacement, AwsStructure or
 * AwsOceanBoatStructures. The holders resolve only after the registers, which the constructor
 * attaches to the mod event bus, have populated the registries. AwsPlacement.type() and
 * AwsStructure.type() read these holders, so those calls depend on registration having completed.
 */
package com.calvovel.awesomedungeonocean;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Main.MOD_ID)
public class Main
{
    public static final String MOD_ID = "awesomedungeonocean";

    public static final DeferredRegister<StructurePlacementType<?>> DEF_PLACEMENT =
            DeferredRegister.create(Registries.STRUCTURE_PLACEMENT, MOD_ID);

    public static final DeferredHolder<StructurePlacementType<?>, StructurePlacementType<AwsPlacement>> AWS_PLACEMENT_TYPE =
            DEF_PLACEMENT.register("random_spread", () -> () -> AwsPlacement.CODEC);


    public static final DeferredRegister<StructureType<?>> DEF_STRUCTURES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, MOD_ID);

    public static final DeferredHolder<StructureType<?>, StructureType<AwsStructure.AwesomeDungeonStructure>> AWS_STRUCTURE_TYPE =
            DEF_STRUCTURES.register("awesome_structure", () -> () -> AwsStructure.CODEC);

    public static final DeferredHolder<StructureType<?>, StructureType<AwsOceanBoatStructures.Brigantine>> AWS_BRIGANTINE_TYPE =
            DEF_STRUCTURES.register(
                    "awesome_ocean_brigantine", () -> () -> AwsOceanBoatStructures.CODEC_BRIGANTINE);

    public static final DeferredHolder<StructureType<?>, StructureType<AwsOceanBoatStructures.FrigateM>> AWS_FRIGATE_M_TYPE =
            DEF_STRUCTURES.register(
                    "awesome_ocean_frigate_m", () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_M);

    public static final DeferredHolder<StructureType<?>, StructureType<AwsOceanBoatStructures.FrigateL>> AWS_FRIGATE_L_TYPE =
            DEF_STRUCTURES.register(
                    "awesome_ocean_frigate_l", () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_L);

    public Main(IEventBus eventBus, ModContainer modContainer)
    {
        // AwsConfig is registered first, before the registers that expose the types whose codecs
        // and placement values read from AwsConfig.
        AwsConfig.register();
        DEF_PLACEMENT.register(eventBus);
        DEF_STRUCTURES.register(eventBus);
    }
}
