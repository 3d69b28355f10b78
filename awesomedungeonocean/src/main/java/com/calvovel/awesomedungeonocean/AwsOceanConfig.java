/*
 * Builds a static table of ten ocean structure settings, each keyed by its start-pool identifier,
 * then wraps all of them in one Configuration named "awesomedungeonocean". Other classes read a
 * structure's settings through get, using the same identifier string. Each entry is created as the
 * private subclass, whose getConfigurationManager returns the shared INSTANCE. That link ties
 * every entry to the single manager, so register must run before get or before any entry asks for
 * its manager.
 */
package com.calvovel.awesomedungeonocean;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructureConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AwsOceanConfig {

    // Configuration Registry
    private static Configuration INSTANCE = null;

    /**
     * Keys always take the form "awesomedungeonocean:" + the name given to createDefault +
     * "/start_pool". Callers must pass exactly this string to get.
     */
    private static final Map<String, AwsOceanStructureConfiguration> STRUCTURES = new HashMap<>();

    /**
     * Fills STRUCTURES first, because the Configuration constructor below is built from the map's
     * values at that moment. An entry added after it would not be part of INSTANCE.
     */
    public static void register() {

        // Empties the map so a repeated call holds only the entries added below.
        STRUCTURES.clear();

        // Every entry takes its own salt, so structures sharing the same spacing values do not pick
        // the same chunks.
        STRUCTURES.put(
                "awesomedungeonocean:ocean_temple_quad/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_temple_quad",
                        25, 10, 35482856,
                        AwsOceanStructureConfiguration::new)
        );


        // Each put repeats the same pattern: only the name and the salt change, while the two 25
        // and 10 arguments are shared by all ten entries.
        STRUCTURES.put(
                "awesomedungeonocean:ocean_the_column_temple/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_the_column_temple",
                        25, 10, 15482856,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:ocean_quad/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_quad",
                        25, 10, 254835856,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:ocean_ruin_pillager/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_ruin_pillager",
                        25, 10, 254145856,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:ocean_warn_temple/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_warn_temple",
                        25, 10, 45482856,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:ocean_ruin_vanilla_temple/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_ruin_vanilla_temple",
                        25, 10, 25482856,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:ocean_cage/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "ocean_cage",
                        25, 10, 40842806,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:brigantine/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "brigantine",
                        25, 10, 294215156,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:frigate_medium/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "frigate_medium",
                        25, 10, 474155156,
                        AwsOceanStructureConfiguration::new)
        );

        STRUCTURES.put(
                "awesomedungeonocean:frigate_large/start_pool",
                AwesomeStructureConfiguration.createDefault(
                        "frigate_large",
                        25, 10, 354415156,
                        AwsOceanStructureConfiguration::new)
        );

        // Initialize Configuration Instance
        INSTANCE = new Configuration(
                "awesomedungeonocean",
                AwsOceanStructureConfiguration.mapValuesToArray(STRUCTURES)
        );

    }

    // quick access
    public static @NotNull AwesomeStructureConfiguration get(String uniqueStructureGroupIdentifier) {
        // Looks the identifier up in STRUCTURES together with INSTANCE. Both are only filled once
        // register has run, so calling get earlier passes a null INSTANCE.
        return AwesomeStructureConfiguration.getConfigurationOrNullPointer(
                INSTANCE, STRUCTURES, uniqueStructureGroupIdentifier
        );
    }

    // Configuration POJO
    private static class AwsOceanStructureConfiguration extends AwesomeStructureConfiguration {

        /**
         * Parameters arrive in the order enabled, separation, spacing, salt. createDefault reaches
         * this constructor through the AwsOceanStructureConfiguration::new references above.
         */
        private AwsOceanStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt) {
            super(enabled, separation, spacing, salt);
        }

        @Override
        public Configuration getConfigurationManager() {
            // Every entry returns the same static INSTANCE rather than holding its own reference,
            // so it stays null until register assigns it.
            return INSTANCE;
        }

    }

}
