package com.calvovel.libraryferret.worldgen.structures;

import com.calvovel.libraryferret.conf.Configuration;
import com.calvovel.libraryferret.conf.Props;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's library, written from this project's calls only: the configuration
 * entry of one structure (enabled, spacing, separation, salt), read through the configuration
 * that getConfigurationManager() answers.
 */
public abstract class AwesomeStructureConfiguration {

    private final Props enabled;
    private final Props separation;
    private final Props spacing;
    private final Props salt;

    protected AwesomeStructureConfiguration(Props enabled, Props separation, Props spacing, Props salt) {
        this.enabled = enabled;
        this.separation = separation;
        this.spacing = spacing;
        this.salt = salt;
    }

    /**
     * The configuration the values are read from.
     */
    public abstract Configuration getConfigurationManager();

    public boolean isEnabled() {
        return getConfigurationManager().getBoolean(enabled);
    }

    public int getSpacing() {
        return getConfigurationManager().getInt(spacing);
    }

    public int getSeparation() {
        return getConfigurationManager().getInt(separation);
    }

    public int getSalt() {
        return getConfigurationManager().getInt(salt);
    }

    /**
     * Entry with the keys NAME.enabled (default true), NAME.spacing, NAME.separation and
     * NAME.salt.
     */
    public static <T extends AwesomeStructureConfiguration> T createDefault(String name, int spacing, int separation, int salt, Factory<T> constructor) {
        return constructor.create(
                new Props(name + ".enabled", true),
                new Props(name + ".separation", separation),
                new Props(name + ".spacing", spacing),
                new Props(name + ".salt", salt));
    }

    /**
     * The keys of every entry of the map, to build the configuration from.
     */
    public static Props[] mapValuesToArray(Map<String, ? extends AwesomeStructureConfiguration> map) {
        List<Props> props = new ArrayList<>();
        for (AwesomeStructureConfiguration entry : map.values()) {
            props.addAll(List.of(entry.enabled, entry.separation, entry.spacing, entry.salt));
        }
        return props.toArray(new Props[0]);
    }

    /**
     * The entry under the id; throws NullPointerException naming the id when the map has none or
     * the configuration is not built yet.
     */
    public static AwesomeStructureConfiguration getConfigurationOrNullPointer(Configuration configuration, Map<String, ? extends AwesomeStructureConfiguration> map, String id) {
        AwesomeStructureConfiguration entry = map.get(id);
        if (configuration == null || entry == null) {
            throw new NullPointerException("No structure configuration for " + id);
        }
        return entry;
    }

    /**
     * Constructor of an entry from its four keys.
     */
    @FunctionalInterface
    public interface Factory<T extends AwesomeStructureConfiguration> {
        T create(Props enabled, Props separation, Props spacing, Props salt);
    }
}
