/*
 * Checks what running the mod's main entrypoints leaves behind: the registered placement and
 * structure type ids, the properties file written on a first start, a value read back after an
 * edit and restart, and the failure for an unregistered id. A fresh first start runs before each
 * test.
 */
package com.calvovel.awesomedungeonocean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.class_2960;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoadAndConfigurationTest {

    @BeforeEach
    void firstStart() throws Exception {
        TestHost.firstStart();
    }

    @Test
    void mainNamedByFabricModJsonRegistersThePlacementAndStructureTypes() {
        // These ids exist only after the entrypoints have run, which firstStart does by reading
        // fabric.mod.json.
        assertTrue(class_6875.REGISTRY.ids().contains(class_2960.parse("awesomedungeonocean:random_spread")));
        assertTrue(class_7151.REGISTRY.ids().containsAll(List.of(
                class_2960.parse("awesomedungeonocean:awesome_structure"),
                class_2960.parse("awesomedungeonocean:awesome_ocean_brigantine"),
                class_2960.parse("awesomedungeonocean:awesome_ocean_frigate_l"),
                class_2960.parse("awesomedungeonocean:awesome_ocean_frigate_m"))));
    }

    @Test
    void firstStartWritesTheDefaultsAndTheNextStartReadsAnEditedValue() throws Exception {
        // The expected salts are the ones AwsOceanConfig.register passes.
        Map<String, String> salts = Map.of(
                "ocean_temple_quad", "35482856", "ocean_the_column_temple", "15482856",
                "ocean_quad", "254835856", "ocean_ruin_pillager", "254145856",
                "ocean_warn_temple", "45482856", "ocean_ruin_vanilla_temple", "25482856",
                "ocean_cage", "40842806", "brigantine", "294215156",
                "frigate_medium", "474155156", "frigate_large", "354415156");
        Properties written = TestHost.config();
        // Ten structures with four keys each (enabled, spacing, separation and salt) give 40
        // entries.
        assertEquals(40, written.size());
        salts.forEach((name, salt) -> {
            assertEquals("true", written.getProperty(name + ".enabled"));
            assertEquals("25", written.getProperty(name + ".spacing"));
            assertEquals("10", written.getProperty(name + ".separation"));
            assertEquals(salt, written.getProperty(name + ".salt"));
        });

        // Only the file changes, so the 31 must be read back on the restart rather than kept from
        // the first start.
        TestHost.restartWith("frigate_large.spacing", "31");
        assertEquals(31, AwsConfig.get("awesomedungeonocean:frigate_large/start_pool").getSpacing());
    }

    @Test
    void anIdThatRegisterDidNotPutIsRefusedNamingIt() {
        // The message must carry the id, so a wrong lookup can be traced.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> AwsConfig.get("awesomedungeonocean:nothing/start_pool"));
        assertTrue(refused.getMessage().contains("awesomedungeonocean:nothing/start_pool"));
    }
}
