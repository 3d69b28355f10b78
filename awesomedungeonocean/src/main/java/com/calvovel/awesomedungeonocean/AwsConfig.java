/*
 * Holds one structure configuration per start-pool identifier in a static map and wraps all of
 * them in a single Configuration named after the mod. register() must run first: it rebuilds the
 * map, then builds the Configuration from the map's values, and get() resolves an identifier
 * against both. Each entry is an AwsStructureConfiguration whose getConfigurationManager() returns
 * that shared Configuration, so the entries and their manager stay linked through one static
 * field.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructureConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * AwsConfig.java
 * <p>
 * Configuration manager for Awesome Dungeon Ocean mod structures.
 *
 * Provides default configurations for the ocean structures and boats of the mod.
 * </p>
 */
public class AwsConfig {

    /**
     * Stays null until the last step of register(); get() and each entry's
     * getConfigurationManager() read it at call time.
     */
    private static Configuration INSTANCE = null;
    /**
     * Keys follow the form namespace:name/start_pool and are plain HashMap keys, so the string
     * handed to get() has to match one exactly.
     */
    private static final Map<String, AwsStructureConfiguration> STRUCTURES = new HashMap<>();


    /**
     * Initializes and registers the configuration for all AWS structures.
     * <p>
     * This method clears all the data in the data structure that orders all the specific configurations,
     * for each of the structures, and then defines them with their corresponding values. At this point,
     * each structure and its generation values are declared (separation, spacing, salt, etc.)
     * </p>
     */
    public static void register(){
        // Clearing first means a repeated register() drops entries no longer listed instead of
        // keeping stale ones, and the Configuration built at the end reflects only the fresh
        // values.
        STRUCTURES.clear();

        /*##############################
         * ######## TEMPLES & RUINS #####
         *################################*/
        STRUCTURES.put("awesomedungeonocean:ocean_temple_quad/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_temple_quad",
                25, 10, 35482856,
                AwsStructureConfiguration::new
        ));
        // All ten entries share the numbers 25 and 10 and differ only in salt, so structures with
        // the same grid values still get different seeds; a new entry needs a salt not already
        // used here.
        STRUCTURES.put("awesomedungeonocean:ocean_the_column_temple/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_the_column_temple",
                25, 10, 15482856,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:ocean_quad/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_quad",
                25, 10, 254835856,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:ocean_ruin_pillager/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_ruin_pillager",
                25, 10, 254145856,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:ocean_warn_temple/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_warn_temple",
                25, 10, 45482856,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:ocean_ruin_vanilla_temple/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_ruin_vanilla_temple",
                25, 10, 25482856,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:ocean_cage/start_pool", AwesomeStructureConfiguration.createDefault(
                "ocean_cage",
                25, 10, 40842806,
                AwsStructureConfiguration::new
        ));

        /*##############################
         * ######## BOATS ###############
         *################################*/

        STRUCTURES.put("awesomedungeonocean:brigantine/start_pool", AwesomeStructureConfiguration.createDefault(
                "brigantine",
                25, 10, 294215156,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:frigate_medium/start_pool", AwesomeStructureConfiguration.createDefault(
                "frigate_medium",
                25, 10, 474155156,
                AwsStructureConfiguration::new
        ));
        STRUCTURES.put("awesomedungeonocean:frigate_large/start_pool", AwesomeStructureConfiguration.createDefault(
                "frigate_large",
                25, 10, 354415156,
                AwsStructureConfiguration::new
        ));

        /*##############################
         * ######## CONFIGURATION #######
         *################################*/
        INSTANCE = new Configuration("awesomedungeonocean", AwesomeStructureConfiguration.mapValuesToArray(STRUCTURES));

    }

    /**
     * Delegates to the library lookup with the current INSTANCE and map; before register() runs,
     * INSTANCE is null and the map is empty.
     */
    public static @NotNull AwesomeStructureConfiguration get(String uniqueStructureGroupIdentifier ){
        return AwesomeStructureConfiguration.getConfigurationOrNullPointer(INSTANCE, STRUCTURES, uniqueStructureGroupIdentifier);
    }

    private static class AwsStructureConfiguration extends AwesomeStructureConfiguration {

        /**
         * Private, and the only uses shown are the AwsStructureConfiguration::new references
         * passed to createDefault; the four Props arrive in the order enabled, separation,
         * spacing, salt.
         */
        private AwsStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt) {
            super(enabled, separation, spacing, salt);
        }

        /**
         * Returns the static field instead of a value captured at construction, because register()
         * creates every entry before it assigns INSTANCE.
         */
        @Override
        public Configuration getConfigurationManager() {
            return INSTANCE;
        }
    }
}
