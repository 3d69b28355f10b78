/*
 * Runs the loading steps a host would and prints the outcome. For each fabric.mod.json on the
 * class path it instantiates and calls every main entrypoint, then prints the configuration file
 * path and the registered type ids. It then finds every structure_set JSON under each data folder,
 * decodes its placement and each listed structure, and prints the generation points found at the
 * placement's start chunks. Loading must come first, because decoding looks up the types and
 * configuration entries the entrypoints register.
 */
package com.calvovel.awesomedungeonocean.example;

import com.calvovel.libraryferret.conf.Configuration;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6874;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

/**
 * ExampleHost.java
 * <p>
 * Does the host's part and no more: loads every mod whose fabric.mod.json is on the class path,
 * then, for the world seed given as the first argument, walks chunks -32..31 in x and z of a
 * stand-in world (sea level 63; deep ocean with its floor at Y 40 where x >= 0, plains at Y 70
 * where x < 0) and prints where each structure of every structure set on the class path starts.
 * </p>
 */
public final class ExampleHost {

    private static final ClassLoader CLASS_PATH = ExampleHost.class.getClassLoader();

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        // The seed must be given as the first argument. Without it, or with a non-number, main
        // fails before loading anything.
        long seed = Long.parseLong(args[0]);
        // getResources returns every copy on the class path, so several mods are each loaded in
        // turn.
        for (URL url : Collections.list(CLASS_PATH.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ModInitializer initializer = (ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                initializer.onInitialize();
                System.out.println("Loaded " + entrypoint.getAsString());
            }
            System.out.println("Configuration file: " + Configuration.pathOf(mod.get("id").getAsString()).toAbsolutePath());
        }
        System.out.println("Placement types: " + class_6875.REGISTRY.ids());
        System.out.println("Structure types: " + class_7151.REGISTRY.ids());

        // This world has the same sea level, biomes and heights as TestHost.WORLD, so the printed
        // starts line up with the tests' expectations.
        class_2794 world = new class_2794(63,
                (x, z) -> class_2960.parse(x >= 0 ? "minecraft:deep_ocean" : "minecraft:plains"),
                (x, z) -> x >= 0 ? 40 : 70);
        System.out.println("World seed " + seed + ", chunks -32..31 in x and z");
        // Each class path entry with a data folder is scanned, whether it is a directory or a jar.
        for (URL data : Collections.list(CLASS_PATH.getResources("data"))) {
            Path root = root(data.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                // Sorting keeps the print order the same from run to run.
                for (Path file : files.filter(file -> isStructureSet(root.relativize(file))).sorted().toList()) {
                    JsonObject set = read(file.toUri().toURL());
                    class_6874 placement = class_6874.decode(set.getAsJsonObject("placement"));
                    for (JsonElement name : set.getAsJsonArray("structures")) {
                        class_2960 id = class_2960.parse(name.getAsString());
                        // An id such as awesomedungeonocean:ocean_cage maps to
                        // data/awesomedungeonocean/worldgen/structure/ocean_cage.json.
                        class_3195 structure = class_3195.decode(read(CLASS_PATH.getResource(
                                "data/" + id.namespace() + "/worldgen/structure/" + id.path() + ".json")));
                        List<class_2338> starts = new ArrayList<>();
                        // This walks the same window as TestHost.startChunks. Each start chunk is
                        // asked for a generation point, and an empty result adds nothing.
                        for (int x = -32; x < 32; x++) {
                            for (int z = -32; z < 32; z++) {
                                if (placement.isStartChunk(seed, x, z)) {
                                    structure.findGenerationPoint(new class_3195.class_7149(world, new class_1923(x, z))).ifPresent(starts::add);
                                }
                            }
                        }
                        System.out.println(id + (starts.isEmpty() ? ": no start" : ": starts at " + starts));
                    }
                }
            }
        }
    }

    /**
     * The data folder of a class path entry, inside its jar when it is one.
     */
    private static Path root(URI data) throws IOException, URISyntaxException {
        // A jar URI cannot be turned into a Path directly, so the jar is opened as a zip file
        // system and its data folder is returned.
        if ("jar".equals(data.getScheme())) {
            return FileSystems.newFileSystem(data, Map.of()).getPath("data");
        }
        return Path.of(data);
    }

    /**
     * Whether the path under data/ is NAMESPACE/worldgen/structure_set/NAME.json.
     */
    private static boolean isStructureSet(Path relative) {
        // For example, awesomedungeonocean/worldgen/structure_set/ocean_cage.json has four name
        // elements. A deeper or shallower path is skipped.
        return relative.getNameCount() == 4
                && relative.getName(1).toString().equals("worldgen")
                && relative.getName(2).toString().equals("structure_set")
                && relative.toString().endsWith(".json");
    }

    private static JsonObject read(URL url) throws IOException {
        // The top-level JSON value must be an object, or getAsJsonObject throws.
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
