/*
 * Checks the mod's shipped structures and placements end to end through TestHost. Each test begins
 * from a fresh first start with no configuration file, then decodes the shipped JSON and walks
 * start chunks of a world that is deep ocean with its floor at Y 40 where x >= 0 and plains at Y
 * 70 where x < 0. Configuration cases edit the properties file and restart through
 * TestHost.restartWith, so later assertions see the edited values. Placement checks compare lists
 * of {x, z} start chunks, and structure checks compare the generation points found at those
 * chunks.
 */
package com.calvovel.awesomedungeonocean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6874;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GenerationTest {

    /**
     * The seven names placed on the ocean floor. BOATS holds the three placed relative to sea
     * level, and together they are the ten entries AwsOceanConfig.register puts.
     */
    private static final List<String> DUNGEONS = List.of("ocean_temple_quad", "ocean_the_column_temple", "ocean_quad",
            "ocean_ruin_pillager", "ocean_warn_temple", "ocean_ruin_vanilla_temple", "ocean_cage");
    private static final List<String> BOATS = List.of("brigantine", "frigate_medium", "frigate_large");
    private static final List<String> ALL = Stream.concat(DUNGEONS.stream(), BOATS.stream()).toList();

    /**
     * Runs before every test, so each one starts from the defaults written on a fresh start rather
     * than from values a previous test stored.
     */
    @BeforeEach
    void firstStart() throws Exception {
        TestHost.firstStart();
    }

    @Test
    void aSwitchedOffStructureHasNoStartUntilSwitchedOnAgain() throws Exception {
        // These starts are kept so that switching back on can be checked to give the same
        // positions, compared as text.
        List<class_2338> starts = TestHost.starts("ocean_cage");
        assertFalse(starts.isEmpty());

        // Each restart rewrites the file and reruns the entrypoints, so the enabled flag is read
        // again before starts are searched.
        TestHost.restartWith("ocean_cage.enabled", "false");
        assertTrue(TestHost.starts("ocean_cage").isEmpty());

        TestHost.restartWith("ocean_cage.enabled", "true");
        assertEquals(starts.toString(), TestHost.starts("ocean_cage").toString());
    }

    @Test
    void spacingSeparationAndSaltComeFromTheConfigurationEntryOrElseFromTheJson() throws Exception {
        // Start chunks under the shipped salt. Changing only the salt to 7 must move at least one
        // of them.
        List<List<Integer>> defaultSalt = TestHost.startChunks(class_6874.decode(TestHost.placementJson("ocean_quad")));
        TestHost.restartWith("ocean_quad.salt", "7");
        assertFalse(defaultSalt.equals(TestHost.startChunks(class_6874.decode(TestHost.placementJson("ocean_quad")))));

        // With spacing 12 and separation 4, each cell of 12 chunks must hold one start at an
        // offset below 8. The JSON is not edited, so these values can only come from the
        // configuration.
        TestHost.restartWith("ocean_quad.spacing", "12", "ocean_quad.separation", "4");
        assertOneStartPerCell(class_6874.decode(TestHost.placementJson("ocean_quad")), 12, 4);

        // Turning off use_value_from_configuration makes the JSON's 16 and 6 apply instead, so
        // offsets stay below 10 in cells of 16.
        JsonObject fromJson = TestHost.placementJson("ocean_quad");
        fromJson.addProperty("use_value_from_configuration", false);
        fromJson.addProperty("spacing", 16);
        fromJson.addProperty("separation", 6);
        assertOneStartPerCell(class_6874.decode(fromJson), 16, 6);
    }

    @Test
    void aSuperExclusionZoneKeepsStartsAwayFromTheOtherPlacementsStarts() {
        // other spreads its starts every 10 chunks. excluded spreads them every 5 chunks with a
        // different salt, and drops any start within chunk_count 2 of a start of other.
        JsonObject other = placement(10, 2, 1);
        JsonObject zone = new JsonObject();
        zone.add("placement", other);
        zone.addProperty("chunk_count", 2);
        JsonObject excluded = placement(5, 1, 2);
        excluded.add("super_exclusion_zone", zone);

        // Only starts at least 2 chunks inside the walked area: their zone is walked whole.
        Predicate<List<Integer>> inside = start -> Math.abs(start.get(0) + 0.5) < 30 && Math.abs(start.get(1) + 0.5) < 30;
        // These are all starts of other in the walked area. The filter above keeps x and z in
        // -30..29, so every chunk within 2 of a kept start lies in -32..31 and is covered here.
        List<List<Integer>> otherStarts = TestHost.startChunks(class_6874.decode(other));
        // free is the same 5-spaced placement without the zone. The expected list is free minus
        // each start that lies within 2 chunks on both axes of a start of other.
        List<List<Integer>> free = TestHost.startChunks(class_6874.decode(placement(5, 1, 2))).stream().filter(inside).toList();
        List<List<Integer>> expected = free.stream()
                .filter(start -> otherStarts.stream().noneMatch(o -> Math.abs(o.get(0) - start.get(0)) <= 2 && Math.abs(o.get(1) - start.get(1)) <= 2))
                .toList();
        // Both checks keep the test meaningful: the zone must remove some starts in this area, but
        // not all of them.
        assertTrue(expected.size() < free.size());
        assertFalse(expected.isEmpty());
        assertEquals(expected, TestHost.startChunks(class_6874.decode(excluded)).stream().filter(inside).toList());
    }

    @Test
    void dungeonsStartAtTheChunkMiddleOnTheOceanFloorWhereEveryChunkWithinOneIsOcean() throws Exception {
        // Each dungeon start must sit at Y 40, the floor TestHost.WORLD gives for x >= 0, at block
        // 8 of its chunk on both axes, and at x >= 24, so in chunk x 1 or beyond.
        for (String name : DUNGEONS) {
            List<class_2338> starts = TestHost.starts(name);
            assertFalse(starts.isEmpty(), name);
            for (class_2338 start : starts) {
                assertEquals(40, start.method_10264(), name);
                assertTrue(start.method_10263() >= 24, name + " starts on the shore or on land: " + start);
                assertEquals(8, Math.floorMod(start.method_10263(), 16), name);
                assertEquals(8, Math.floorMod(start.method_10260(), 16), name);
            }
        }
        class_3195 cage = class_3195.decode(TestHost.structureJson("ocean_cage"));
        // Chunk (1, -1) has its middle at (16 + 8, -16 + 8) = (24, -8). Every chunk within one of
        // it has x >= 0 and is deep ocean, so it generates.
        assertEquals("(24, 40, -8)", cage.findGenerationPoint(TestHost.chunk(1, -1)).orElseThrow().toString());
        // Chunk 0 is ocean itself but borders plains at chunk x -1, and chunk -3 is plains, so
        // neither yields a point.
        assertTrue(cage.findGenerationPoint(TestHost.chunk(0, -1)).isEmpty());
        assertTrue(cage.findGenerationPoint(TestHost.chunk(-3, -1)).isEmpty());
    }

    @Test
    void boatsStartAtTheChunkMiddleBelowSeaLevelWithTheSameBiomeCheck() throws Exception {
        // Heights follow the BOATS order: brigantine 63 - 3 = 60, frigate_medium 63 - 6 = 57 and
        // frigate_large 63 - 5 = 58, matching the sea-level offsets in AwsBoatStructures.
        int[] heights = {60, 57, 58};
        for (int i = 0; i < BOATS.size(); i++) {
            class_3195 boat = class_3195.decode(TestHost.structureJson(BOATS.get(i)));
            // Chunk (2, -1) has its middle at x 2 * 16 + 8 = 40 and z -8. Chunk (0, -1) fails
            // because it borders plains at chunk x -1.
            assertEquals("(40, " + heights[i] + ", -8)", boat.findGenerationPoint(TestHost.chunk(2, -1)).orElseThrow().toString());
            assertTrue(boat.findGenerationPoint(TestHost.chunk(0, -1)).isEmpty(), BOATS.get(i));
            assertFalse(TestHost.starts(BOATS.get(i)).isEmpty(), BOATS.get(i));
        }
    }

    @Test
    void eachDecodedStructureAndPlacementAnswersTheTypeItWasDecodedWith() throws Exception {
        for (String name : ALL) {
            JsonObject structure = TestHost.structureJson(name);
            // The registry entry named by the JSON's type must be the very object the decoded
            // structure returns, checked by identity; the next lines check the placement the same
            // way.
            assertSame(class_7151.REGISTRY.get(class_2960.parse(structure.get("type").getAsString())), class_3195.decode(structure).method_41618(), name);
            JsonObject placement = TestHost.placementJson(name);
            assertSame(class_6875.REGISTRY.get(class_2960.parse(placement.get("type").getAsString())), class_6874.decode(placement).method_40166(), name);
        }
    }

    @Test
    void anIdThatTheConfigurationLacksFailsNamingIt() throws Exception {
        JsonObject structure = TestHost.structureJson("ocean_cage");
        // A start_pool that AwsOceanConfig never put must fail when a generation point is sought,
        // with the id in the message so the bad entry can be traced.
        structure.addProperty("start_pool", "awesomedungeonocean:nothing/start_pool");
        NullPointerException refused = assertThrows(NullPointerException.class,
                () -> class_3195.decode(structure).findGenerationPoint(TestHost.chunk(1, -1)));
        assertTrue(refused.getMessage().contains("awesomedungeonocean:nothing/start_pool"));

        JsonObject placement = TestHost.placementJson("ocean_cage");
        // The placement's unique_identifier is looked up the same way, and fails at the first
        // start-chunk test.
        placement.addProperty("unique_identifier", "awesomedungeonocean:nowhere/start_pool");
        refused = assertThrows(NullPointerException.class, () -> class_6874.decode(placement).isStartChunk(TestHost.SEED, 0, 0));
        assertTrue(refused.getMessage().contains("awesomedungeonocean:nowhere/start_pool"));
    }

    @Test
    void aSizeOrMaxDistanceFromCenterPastTheBoundFailsNamingTheField() throws Exception {
        JsonObject tooLarge = TestHost.structureJson("ocean_cage");
        // 11 lies past the bound the decoder accepts for this field. decode itself must throw,
        // with a message that begins with the field name; the next case checks
        // max_distance_from_center the same way.
        tooLarge.addProperty("size", 11);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> class_3195.decode(tooLarge)).getMessage().startsWith("size"));

        JsonObject tooFar = TestHost.structureJson("ocean_cage");
        tooFar.addProperty("max_distance_from_center", 11);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> class_3195.decode(tooFar)).getMessage().startsWith("max_distance_from_center"));
    }

    /**
     * A linear placement of the mod's type, from the JSON.
     */
    private static JsonObject placement(int spacing, int separation, int salt) {
        JsonObject placement = new JsonObject();
        placement.addProperty("type", "awesomedungeonocean:random_spread");
        placement.addProperty("spacing", spacing);
        placement.addProperty("separation", separation);
        placement.addProperty("salt", salt);
        // A registered id is needed here, since an unknown one fails with NullPointerException, as
        // anIdThatTheConfigurationLacksFailsNamingIt shows.
        placement.addProperty("unique_identifier", "awesomedungeonocean:ocean_cage/start_pool");
        return placement;
    }

    /**
     * Exactly one start in every cell of spacing chunks inside the walked area, at an offset below
     * spacing - separation on both axes.
     */
    private static void assertOneStartPerCell(class_6874 placement, int spacing, int separation) {
        List<List<Integer>> starts = TestHost.startChunks(placement);
        for (List<Integer> start : starts) {
            // floorMod keeps offsets in 0..spacing-1 for negative chunks too. For example, chunk
            // -5 with spacing 12 has offset 7.
            assertTrue(Math.floorMod(start.get(0), spacing) < spacing - separation, start.toString());
            assertTrue(Math.floorMod(start.get(1), spacing) < spacing - separation, start.toString());
        }
        // Edge cells are dropped because they may reach past -32..31. Spacing 12 gives cells -2..1
        // (chunks -24..23), and spacing 16 gives cells -1..0 (chunks -16..15).
        int first = Math.floorDiv(-32, spacing) + 1;
        int last = Math.floorDiv(31, spacing) - 1;
        for (int cellX = first; cellX <= last; cellX++) {
            for (int cellZ = first; cellZ <= last; cellZ++) {
                // These copies are effectively final, so the lambda below can read them.
                int x = cellX;
                int z = cellZ;
                assertEquals(1, starts.stream().filter(s -> Math.floorDiv(s.get(0), spacing) == x && Math.floorDiv(s.get(1), spacing) == z).count());
            }
        }
    }
}
