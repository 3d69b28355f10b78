/*
 * Registers one general structure type whose codec builds AwesomeDungeonStructure and allows it
 * only when the AwsConfig entry for the start pool identifier is enabled. The structure passes its
 * fields to AwesomeStructure and limits generation through isValidStructureBiome with BIOME_RANGE.
 * Because it does not override the start position, it keeps the placement it inherits.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

public interface AwsStructure {
	/**
	 * As an interface field this is implicitly public static final, so any implementer can see it.
	 */
	int BIOME_RANGE = 1;

	/**
	 * The body is empty, but calling it initializes the interface so that the registration below
	 * runs.
	 */
	static void register() {
	}

	class_7151<AwesomeDungeonStructure> AWS_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
			class_2960.method_60655("awesomedungeonocean", "awesome_structure"),
			() -> AwesomeDungeonStructure.CODEC);

	final class AwesomeDungeonStructure extends AwesomeStructure {
		/**
		 * Passes 10 and 10 here, where the ship types pass 10 and 80 to the same getDefaultCodec.
		 */
		public static final MapCodec<AwesomeDungeonStructure> CODEC = getDefaultCodec(10, 10,
				uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(),
				AwesomeDungeonStructure::new);

		public AwesomeDungeonStructure(class_3195.class_7302 config,
									   class_6880<class_3785> startPool,
									   String id,
									   Optional<class_2960> startJigsawName,
									   int size,
									   class_6122 startHeight,
									   Optional<class_2902.class_2903> projectStartToHeightmap,
									   class_5434.class_11600 maxDistanceFromCenter) {
			super(config, startPool, id, startJigsawName, size, startHeight,
					projectStartToHeightmap, maxDistanceFromCenter,
					class_5434.field_51911, class_5434.field_52235);
		}

		@Override
		protected boolean canGenerate(class_3195.class_7149 ctx) {
			return isValidStructureBiome(ctx, BIOME_RANGE);
		}

		@Override
		public class_7151<?> method_41618() {
			return AWS_STRUCTURE_TYPE;
		}
	}
}
