/*
 * Sets up the mod: one structure placement type and four structure types go into Forge deferred
 * registers, and each supplier hands back a codec. The constructor fills the structure
 * configuration first and then attaches both registers to the mod event bus. That bus creates the
 * registry objects later, which is why the boat types call get() on them only at generation time.
 */
package com.calvovel.awesomedungeonocean;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod("awesomedungeonocean")
public class Main {

    public static final String MOD_ID = "awesomedungeonocean";

    public static final DeferredRegister<StructurePlacementType<?>> DEF_PLACEMENT = DeferredRegister.create(Registries.f_256888_, MOD_ID);
    /**
     * The outer lambda is the registry supplier; the inner lambda is the placement type itself,
     * returning its codec.
     */
    public static final RegistryObject<StructurePlacementType<AwsOceanPlacement>> AWS_PLACEMENT_TYPE = DEF_PLACEMENT.register("random_spread", () -> () -> AwsOceanPlacement.CODEC);

    public static final DeferredRegister<StructureType<?>> DEF_STRUCTURES = DeferredRegister.create(Registries.f_256938_, MOD_ID);
        /**
         * Same two-level lambda pattern: each StructureType is a lambda that returns the matching
         * codec.
         */
        public static final RegistryObject<StructureType<AwsOceanStructure.AwesomeDungeonStructure>> AWS_STRUCTURE_TYPE =
            DEF_STRUCTURES.register("awesome_structure", () -> () -> AwsOceanStructure.CODEC);

        public static final RegistryObject<StructureType<AwsOceanBoatStructures.Brigantine>> AWS_BRIGANTINE_TYPE =
                DEF_STRUCTURES.register("awesome_ocean_brigantine", () -> () -> AwsOceanBoatStructures.CODEC_BRIGANTINE);
        public static final RegistryObject<StructureType<AwsOceanBoatStructures.FrigateM>> AWS_FRIGATE_M_TYPE =
                DEF_STRUCTURES.register("awesome_ocean_frigate_m", () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_M);
        public static final RegistryObject<StructureType<AwsOceanBoatStructures.FrigateL>> AWS_FRIGATE_L_TYPE =
                DEF_STRUCTURES.register("awesome_ocean_frigate_l", () -> () -> AwsOceanBoatStructures.CODEC_FRIGATE_L);

    public Main() {
        // Runs before the registers are attached, so the enabled checks in the codecs can find
        // their entries.
        AwsOceanConfig.register();

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Without attaching to the bus, the RegistryObjects are never filled and their get() calls
        // fail.
        DEF_PLACEMENT.register(bus);
        DEF_STRUCTURES.register(bus);
    }
}
