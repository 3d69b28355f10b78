/*
 * Registers a random-spread placement type whose spacing, separation and salt can be read from
 * AwsConfig, keyed by the placement's uniqueIdentifier. The placement type's codec is handed over
 * through a supplier, and calling register() initializes the interface so that this registration
 * runs.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomePlacementRndSpread;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_6873;
import net.minecraft.class_6875;

public interface AwsPlacement {
	static void register() {
	}

	class_6875<AwesomeDungeonPlacement> AWS_PLACEMENT_TYPE = LibraryFerret.registerPlacementType(
			class_2960.method_60655("awesomedungeonocean", "random_spread"),
			() -> AwesomeDungeonPlacement.CODEC);

	//----| Random Spread |----
	final class AwesomeDungeonPlacement extends AwesomePlacementRndSpread {
		/**
		 * createCodec builds instances through this constructor reference, so the constructor's
		 * parameter list must stay in step with what createCodec passes.
		 */
		public static final MapCodec<AwesomeDungeonPlacement> CODEC = createCodec(AwesomeDungeonPlacement::new);

		public AwesomeDungeonPlacement(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset,
									   String uniqueIdentifier, boolean useValueFromConfiguration,
									   Optional<SuperExclusionZone> superExclusion) {
			super(spacing, separation, spreadType, salt, locateOffset, uniqueIdentifier, useValueFromConfiguration, superExclusion);
		}

		@Override
		public int bindSpacingFromConfiguration(){
			// Looks up the AwsConfig entry by uniqueIdentifier on each call and returns its
			// spacing; the separation and salt methods below follow the same pattern.
			return AwsConfig.get(uniqueIdentifier).getSpacing();
		}

		@Override
		public int bindSeparationFromConfiguration(){
			return AwsConfig.get(uniqueIdentifier).getSeparation();
		}

		@Override
		public int bindSaltFromConfiguration(){
			return AwsConfig.get(uniqueIdentifier).getSalt();
		}

		@Override
		public class_6875<?> method_40166() {
			return AWS_PLACEMENT_TYPE;
		}
	}
}
