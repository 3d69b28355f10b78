/*
 * Fabric entry point that builds the configuration first, then calls empty register methods so
 * each interface initializes and runs its registering static fields.
 */
package com.calvovel.awesomedungeonocean;

import net.fabricmc.api.ModInitializer;

public class Main implements ModInitializer {

	public final static String MOD_ID = "awesomedungeonocean";

	@Override
	public void onInitialize() {
		// Initialize configurations
		AwsConfig.register();
		// Initialize placements
		AwsPlacement.register();
		// Initialize structures
		AwsStructure.register();
		AwsBoatStructures.register();

	}

}
