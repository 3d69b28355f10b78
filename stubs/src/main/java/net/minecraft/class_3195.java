package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Optional;
import java.util.Set;

/**
 * Stand-in for Minecraft's structure (intermediary class_3195). The host asks each structure for
 * its generation point in a chunk; it builds no piece.
 */
public abstract class class_3195 {

    private final class_7302 settings;

    protected class_3195(class_7302 settings) {
        this.settings = settings;
    }

    /** Ids of the biomes this structure may start in. */
    public Set<class_2960> biomes() {
        return settings.biomes();
    }

    /**
     * The structure type whose codec decodes this structure.
     */
    public abstract class_7151<?> method_41618();

    /**
     * The position the structure starts at in the context's chunk, or none.
     */
    public abstract Optional<class_2338> findGenerationPoint(class_7149 context);

    /**
     * Decodes a structure through the registered type its "type" field names.
     */
    public static class_3195 decode(JsonObject json) {
        return class_7151.REGISTRY.get(class_2960.parse(json.get("type").getAsString())).codec().decode(json);
    }

    /**
     * Stand-in for the structure settings (intermediary class_3195.class_7302): here only the
     * biomes.
     */
    public record class_7302(Set<class_2960> biomes) {
    }

    /**
     * Stand-in for the generation context (intermediary class_3195.class_7149): comp_562() is the
     * chunk generator, comp_568() the chunk position.
     */
    public record class_7149(class_2794 comp_562, class_1923 comp_568) {
    }
}
