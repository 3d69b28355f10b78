/*
 * Keeps one configuration entry per structure start pool, keyed by the full pool id. register
 * fills the map and wraps all its values in one Configuration named after the mod. get then
 * resolves an id through that map and the stored Configuration. register must run before any get,
 * because the entries return the static INSTANCE as their manager and it stays null until then.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructureConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AwsOceanConfig {

    /**
     * Replaced on every register call; read by each entry through getConfigurationManager.
     */
    private static Configuration INSTANCE = null;
    /**
     * Keys are start pool ids; values hold the defaults passed to createDefault.
     */
    private static final Map<String, AwsOceanStructureConfiguration> STRUCTURES = new HashMap<>();

    public static void register(){
        // Clearing first means a second register call rebuilds the same ten keys instead of adding
        // to stale ones.
        STRUCTURES.clear();

        // Each key must equal the start pool id string exactly, because the boat codecs pass that
        // id to get.
        STRUCTURES.put("awesomedungeonocean:ocean_temple_quad/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_temple_quad", 50, 25, 35482856, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:ocean_the_column_temple/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_the_column_temple", 50, 25, 15482856, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:ocean_quad/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_quad", 50, 25, 254835856, AwsOceanStructureConfiguration::new));
        // The last number differs for every one of the ten entries.
        STRUCTURES.put("awesomedungeonocean:ocean_ruin_pillager/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_ruin_pillager", 50, 25, 254145856, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:ocean_warn_temple/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_warn_temple", 50, 25, 45482856, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:ocean_ruin_vanilla_temple/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_ruin_vanilla_temple", 50, 25, 25482856, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:ocean_cage/start_pool",
                AwesomeStructureConfiguration.createDefault("ocean_cage", 50, 25, 40842806, AwsOceanStructureConfiguration::new));

        // The three boat entries below must match the start pool ids used by
        // AwsOceanBoatStructures' enabled checks.
        STRUCTURES.put("awesomedungeonocean:brigantine/start_pool",
                AwesomeStructureConfiguration.createDefault("brigantine", 50, 25, 294215156, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:frigate_medium/start_pool",
                AwesomeStructureConfiguration.createDefault("frigate_medium", 50, 25, 474155156, AwsOceanStructureConfiguration::new));
        STRUCTURES.put("awesomedungeonocean:frigate_large/start_pool",
                AwesomeStructureConfiguration.createDefault("frigate_large", 50, 25, 354415156, AwsOceanStructureConfiguration::new));

        // The Configuration is built after all puts, so it sees every entry; adding a put after
        // this line would leave that entry out of it.
        INSTANCE = new Configuration("awesomedungeonocean", AwsOceanStructureConfiguration.mapValuesToArray(STRUCTURES));
    }

    @NotNull
    public static AwesomeStructureConfiguration get(String uniqueStructureGroupIdentifier) {
        // Looks the id up in STRUCTURES against the current INSTANCE.
        return AwesomeStructureConfiguration.getConfigurationOrNullPointer(INSTANCE, STRUCTURES, uniqueStructureGroupIdentifier);
    }

    private static class AwsOceanStructureConfiguration extends AwesomeStructureConfiguration{

        private AwsOceanStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt) {
            super(enabled, separation, spacing, salt);

        }

        @Override
        public Configuration getConfigurationManager() {
            // Reads the static field at call time, so an entry created by one register call
            // reports whichever Configuration the latest call stored.
            return AwsOceanConfig.INSTANCE;
        }
    }

}
