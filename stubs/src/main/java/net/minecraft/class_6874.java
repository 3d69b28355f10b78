package net.minecraft;

import com.google.gson.JsonObject;

/**
 * Stand-in for Minecraft's structure placement (intermediary class_6874): tells the host which
 * chunks a structure set starts in.
 */
public abstract class class_6874 {

    /**
     * The placement type whose codec decodes this placement.
     */
    public abstract class_6875<?> method_40166();

    /**
     * Whether chunk (chunkX, chunkZ) is a start in a world of the given seed.
     */
    public abstract boolean isStartChunk(long seed, int chunkX, int chunkZ);

    /**
     * Decodes a placement through the registered type its "type" field names.
     */
    public static class_6874 decode(JsonObject json) {
        return class_6875.REGISTRY.get(class_2960.parse(json.get("type").getAsString())).codec().decode(json);
    }
}
