/*
 * Forge mod entry point that registers config, then one placement type and four structure types
 * through two deferred registers. Each entry's supplier returns a type whose single method returns
 * the matching codec, so data-pack JSON naming that type can be decoded. The static RegistryObject
 * fields are what the structure and placement classes return from type(). They resolve only after
 * the registers are attached to the mod bus, which the constructor does.
 */
package com.calvovel.awesomedungeonocean;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mod entry point, instantiated by Forge when the mod is loaded.
 */
@Mod(Main.MOD_ID)
public class Main
{

    public static final String MOD_ID = "awesomedungeonocean";
    public static final DeferredRegister<StructurePlacementType<?>> DEF_PLACEMENT = DeferredRegister.create(Registries.STRUCTURE_PLACEMENT, Main.MOD_ID);
    /**
     * The outer lambda is the deferred supplier; the inner one implements StructurePlacementType,
     * whose single method returns the codec.
     */
    public static final RegistryObject<StructurePlacementType<AwsPlacement>> AWS_PLACEMENT_TYPE = DEF_PLACEMENT.register("random_spread",
            () -> () -> AwsPlacement.CODEC
    );
    public static final DeferredRegister<StructureType<?>> DEF_STRUCTURES = DeferredRegister.create(Registries.STRUCTURE_TYPE, Main.MOD_ID);
    public static final RegistryObject<StructureType<AwsStructure.AwesomeDungeonStructure>> AWS_STRUCTURE_TYPE = DEF_STRUCTURES.register("awesome_structure",
            () -> () -> AwsStructure.CODEC
    );
    /**
     * Registry names are prefixed with MOD_ID, so JSON must name this type
     * awesomedungeonocean:awesome_ocean_brigantine.
     */
    public static final RegistryObject<StructureType<AwsOceanBoatStructures.Brigantine>> AWS_BRIGANTINE_TYPE = DEF_STRUCTURES.register("awesome_ocean_brigantine",
            () -> () -> AwsOceanBoatStructures.CODEC_BRIGANTINE
    );

    public static final RegistryObject<StructureType<AwsOceanBoatStructures.FrigateM>> AWS_FRIGATE_M_TYPE = DEF_STRUCTURES.register("awesome_ocean_frigate_m",
            () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_M
    );

    public static final RegistryObject<StructureType<AwsOceanBoatStructures.FrigateL>> AWS_FRIGATE_L_TYPE = DEF_STRUCTURES.register("awesome_ocean_frigate_l",
            () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_L
    );

    public Main(FMLJavaModLoadingContext context)
    {
        //Register all config
        AwsConfig.register();
        //Register the deferred registers on the mod bus group
        BusGroup modBus = context.getModBusGroup();
        // Attaching both registers to the mod bus group is what adds their entries; without it
        // every RegistryObject.get() in the type() methods fails.
        DEF_PLACEMENT.register(modBus);
        DEF_STRUCTURES.register(modBus);
    }
}
