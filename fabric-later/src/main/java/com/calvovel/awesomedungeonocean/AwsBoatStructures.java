/*
 * Registers three ship structure types, each with a codec whose constructor reference builds the
 * matching subclass and whose enabled check looks up the AwsConfig entry for the start pool
 * identifier. All three subclasses pass their fields straight to the shared abstract base and
 * differ only in the sea-level offset and the type they report. The base checks biomes through the
 * inherited isValidStructureBiome with a range of 1, and it puts the jigsaw start in the chunk's
 * middle column at a fixed depth under sea level. Calling register() initializes the interface,
 * which runs every registration in the field initializers.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

public interface AwsBoatStructures {
	/**
	 * The body is empty, but calling it still initializes the interface, which runs the field
	 * initializers and so the three registerStructureType calls below.
	 */
	static void register() {
	}

	//----| Brigantine |----
	class_7151<Brigantine> AWS_BRIGANTINE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
			class_2960.method_60655("awesomedungeonocean", "awesome_ocean_brigantine"),
			() -> AwsOceanBoatStructure.getDefaultCodec(10, 80,
					uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(),
					Brigantine::new));

	final class Brigantine extends AwsOceanBoatStructure {

		public Brigantine(class_3195.class_7302 config,
						  class_6880<class_3785> startPool,
						  String id,
						  Optional<class_2960> startJigsawName,
						  int size,
						  class_6122 startHeight,
						  Optional<class_2902.class_2903> projectStartToHeightmap,
						  class_5434.class_11600 maxDistanceFromCenter) {
			// With an offset of 3 and a sea level of 63, the brigantine starts at y 60.
			super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 3);
		}

		@Override
		public class_7151<?> method_41618() {
			// Each subclass reports the type constant it was registered under.
			return AWS_BRIGANTINE_STRUCTURE_TYPE;
		}
	}


	//----| Frigate |----
	class_7151<FrigateL> AWS_FRIGATE_LARGE_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
			class_2960.method_60655("awesomedungeonocean", "awesome_ocean_frigate_l"),
			() -> AwsOceanBoatStructure.getDefaultCodec(10, 80,
					uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(),
					FrigateL::new));

	final class FrigateL extends AwsOceanBoatStructure {

		public FrigateL(class_3195.class_7302 config,
						class_6880<class_3785> startPool,
						String id,
						Optional<class_2960> startJigsawName,
						int size,
						class_6122 startHeight,
						Optional<class_2902.class_2903> projectStartToHeightmap,
						class_5434.class_11600 maxDistanceFromCenter) {
			// An offset of 5 puts the large frigate's start one block higher than the medium
			// frigate's, which uses 6.
			super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 5);
		}

		@Override
		public class_7151<?> method_41618() {
			return AWS_FRIGATE_LARGE_STRUCTURE_TYPE;
		}
	}


	class_7151<FrigateM> AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
			class_2960.method_60655("awesomedungeonocean", "awesome_ocean_frigate_m"),
			() -> AwsOceanBoatStructure.getDefaultCodec(10, 80,
					uniqueIdentifierStartPool -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(),
					FrigateM::new));

	final class FrigateM extends AwsOceanBoatStructure {

		public FrigateM(class_3195.class_7302 config,
						class_6880<class_3785> startPool,
						String id,
						Optional<class_2960> startJigsawName,
						int size,
						class_6122 startHeight,
						Optional<class_2902.class_2903> projectStartToHeightmap,
						class_5434.class_11600 maxDistanceFromCenter) {
			super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter, 6);
		}

		@Override
		public class_7151<?> method_41618() {
			return AWS_FRIGATE_MEDIUM_STRUCTURE_TYPE;
		}
	}


	//----| Generic Logic |----
	abstract class AwsOceanBoatStructure extends AwesomeStructure {
		/**
		 * This is the range passed to isValidStructureBiome. It equals AwsStructure.BIOME_RANGE
		 * but is a separate constant, so changing one leaves the other as it is.
		 */
		private static final int BIOME_RANGE = 1;
		/**
		 * This is the number of blocks below sea level for the start, fixed per subclass at 3, 5
		 * or 6.
		 */
		private final int offsetSeaLevel;

		public AwsOceanBoatStructure(class_3195.class_7302 config,
									 class_6880<class_3785> startPool,
									 String id,
									 Optional<class_2960> startJigsawName,
									 int size,
									 class_6122 startHeight,
									 Optional<class_2902.class_2903> projectStartToHeightmap,
									 class_5434.class_11600 maxDistanceFromCenter,
									 int offsetSeaLevel) {
			super(config, startPool, id, startJigsawName, size, startHeight,
					projectStartToHeightmap, maxDistanceFromCenter,
					class_5434.field_51911,	class_5434.field_52235);

			this.offsetSeaLevel = offsetSeaLevel;
		}

		@Override
		protected boolean canGenerate(class_3195.class_7149 ctx) {
			return isValidStructureBiome(ctx, BIOME_RANGE);
		}

		// Start at the chunk middle, placed offsetSeaLevel blocks below the sea level
		@Override
		protected class_2338 getInitialStartPosition(class_3195.class_7149 ctx) {
			class_2338 middle = ctx.comp_568().method_33943(0);
			// The x and z of the chunk middle are kept, but y is replaced by sea level minus
			// offsetSeaLevel, so the chunk's own height is not read here. With a sea level of 63,
			// the large frigate starts at y 58 and the medium frigate at y 57.
			return new class_2338.class_2339(middle.method_10263(), ctx.comp_562().method_16398() - offsetSeaLevel, middle.method_10260());
		}
	}
}
