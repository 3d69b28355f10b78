package com.calvovel.awesomedungeonocean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6874;

/**
 * The host's part for the tests: starts the mod as the loader does, decodes the shipped data and
 * walks the example's world (sea level 63; deep ocean with its floor at Y 40 where x >= 0, plains
 * at Y 70 where x < 0).
 */
final class TestHost {

    static final long SEED = 12345L;
    static final Path CONFIG = Path.of("config", "awesomedungeonocean.properties");
    static final class_2794 WORLD = new class_2794(63,
            (x, z) -> class_2960.parse(x >= 0 ? "minecraft:deep_ocean" : "minecraft:plains"),
            (x, z) -> x >= 0 ? 40 : 70);

    private TestHost() {
    }

    /**
     * First start: no configuration file, then every main entrypoint of fabric.mod.json.
     */
    static void firstStart() throws Exception {
        Files.deleteIfExists(CONFIG);
        start();
    }

    /**
     * Sets the keys (key, value, key, value...) in the configuration file, then starts again.
     */
    static void restartWith(String... keysAndValues) throws Exception {
        Properties config = config();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        try (Writer writer = Files.newBufferedWriter(CONFIG)) {
            config.store(writer, null);
        }
        start();
    }

    private static void start() throws Exception {
        for (JsonElement entrypoint : json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    static Properties config() throws IOException {
        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG)) {
            config.load(reader);
        }
        return config;
    }

    static JsonObject json(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(TestHost.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static JsonObject structureJson(String name) throws IOException {
        return json("data/awesomedungeonocean/worldgen/structure/" + name + ".json");
    }

    static JsonObject placementJson(String name) throws IOException {
        return json("data/awesomedungeonocean/worldgen/structure_set/" + name + ".json").getAsJsonObject("placement");
    }

    static class_3195.class_7149 chunk(int x, int z) {
        return new class_3195.class_7149(WORLD, new class_1923(x, z));
    }

    /**
     * Start chunks of the placement among chunks -32..31 in x and z, as {x, z}.
     */
    static List<List<Integer>> startChunks(class_6874 placement) {
        List<List<Integer>> starts = new ArrayList<>();
        for (int x = -32; x < 32; x++) {
            for (int z = -32; z < 32; z++) {
                if (placement.isStartChunk(SEED, x, z)) {
                    starts.add(List.of(x, z));
                }
            }
        }
        return starts;
    }

    /**
     * Generation points of the shipped structure NAME at the start chunks of its shipped set.
     */
    static List<class_2338> starts(String name) throws IOException {
        class_3195 structure = class_3195.decode(structureJson(name));
        List<class_2338> starts = new ArrayList<>();
        for (List<Integer> start : startChunks(class_6874.decode(placementJson(name)))) {
            structure.findGenerationPoint(chunk(start.get(0), start.get(1))).ifPresent(starts::add);
        }
        return starts;
    }
}
