package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's registry (intermediary class_2378): values by id, each id once.
 */
public final class class_2378<T> {

    private final String name;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    /**
     * @param name What the registry holds, for its messages.
     */
    public class_2378(String name) {
        this.name = name;
    }

    /**
     * Puts the value under the id; an id registered twice is refused.
     */
    public <V extends T> V register(class_2960 id, V value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException(name + " " + id + " is already registered");
        }
        return value;
    }

    /**
     * The value under the id; an unknown id is refused.
     */
    public T get(class_2960 id) {
        T value = entries.get(id);
        if (value == null) {
            throw new IllegalArgumentException("Unknown " + name + " " + id);
        }
        return value;
    }

    /** The registered ids, in the order they were registered. */
    public Set<class_2960> ids() {
        return entries.keySet();
    }
}
