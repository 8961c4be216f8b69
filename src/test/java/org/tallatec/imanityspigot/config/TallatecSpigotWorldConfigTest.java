/*
 * Checks the per-world config of a world named arena: its first-run defaults, case-insensitive
 * reading of item merge ranges and region modifications, and the dropping of unknown materials. It
 * also checks that what is written back loads the same again. The converter for region
 * modifications is checked on its own for entries it must refuse.
 */
package org.tallatec.imanityspigot.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.junit.Before;
import org.junit.Test;
import org.tallatec.imanityspigot.config.region.WorldRegion;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationBiome;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationConverter;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationRemoveLakes;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationRemoveRivers;

public class TallatecSpigotWorldConfigTest {

    private static final String FILE = "tallatec/worlds/arena.yml";

    @Before
    public void clear() throws Exception {
        ConfigFiles.clear();
    }

    /**
     * Each call builds a fresh config and runs loadAndSave, which reads tallatec/worlds/arena.yml
     * where it exists and rewrites it.
     */
    private static TallatecSpigotWorldConfig load() {
        TallatecSpigotWorldConfig config = new TallatecSpigotWorldConfig("arena");
        config.loadAndSave();
        return config;
    }

    @Test
    public void firstRunWritesTheDefaults() throws Exception {
        TallatecSpigotWorldConfig config = load();

        String file = ConfigFiles.read(FILE);
        assertTrue(file.contains("# Welcome to the world configuration of TallatecSpigot3! (arena.yml)\n"));
        assertTrue(file.contains("\nitemMergeRange:\n  cactus: 12.0\n"));
        assertTrue(file.contains("\n  modifications:\n  - type: biome\n    biome: PLAINS\n"));
        assertEquals(12.0D, config.getItemMergeRange(Material.CACTUS), 0);
        // The default region isn't returned here, though it has a PLAINS biome modification.
        assertTrue(config.getRegionByModificationType(WorldRegionModificationBiome.class).isEmpty());
    }

    @Test
    public void editedRangesAndRegionsAreReadAndWrittenBack() throws Exception {
        // Keys and names come in mixed case (Cactus, BIOME, desert) to show they are matched
        // regardless of case. The second region is disabled, and the third has only a removeRivers
        // modification.
        ConfigFiles.write(FILE,
                "itemMergeRange:",
                "  Cactus: 5",
                "  NOT_A_BLOCK: 3",
                "regions:",
                "- enabled: true",
                "  x: 100",
                "  modifications:",
                "  - type: BIOME",
                "    biome: desert",
                "  - type: removeLakes",
                "    removeWaterLakes: true",
                "- enabled: false",
                "  modifications:",
                "  - type: biome",
                "- enabled: true",
                "  modifications:",
                "  - type: removeRivers");

        TallatecSpigotWorldConfig[] config = new TallatecSpigotWorldConfig[1];
        String printed = ConfigFiles.printed(() -> config[0] = load());
        // The unknown material is reported on the console and left out of the map.
        assertTrue(printed.contains("NOT_A_BLOCK is not a Material!"));

        // the second load reads what the first one wrote back
        for (TallatecSpigotWorldConfig loaded : new TallatecSpigotWorldConfig[] {config[0], load()}) {
            assertEquals(5.0D, loaded.getItemMergeRange(Material.CACTUS), 0);
            // A material with no range gives -1.0.
            assertEquals(-1.0D, loaded.getItemMergeRange(Material.STONE), 0);
            // Keys are stored in lower case, so Cactus is written back as cactus.
            assertEquals(Collections.singleton("cactus"), loaded.getItemMergeRange().keySet());

            List<WorldRegion> biomeRegions = new ArrayList<>(loaded.getRegionByModificationType(WorldRegionModificationBiome.class));
            // Only the first region counts: the second also has a biome modification but is
            // disabled.
            assertEquals(1, biomeRegions.size());
            assertEquals(100, biomeRegions.get(0).getX());
            assertEquals(Biome.DESERT, biomeRegions.get(0).getModificationByType(WorldRegionModificationBiome.class).getBiome());
            WorldRegionModificationRemoveLakes lakes = biomeRegions.get(0).getModificationByType(WorldRegionModificationRemoveLakes.class);
            assertTrue(lakes.isRemoveWaterLakes());
            // The lakes modification left out removeLavaLakes, which reads as false.
            assertFalse(lakes.isRemoveLavaLakes());
            assertEquals(1, loaded.getRegionByModificationType(WorldRegionModificationRemoveRivers.class).size());
        }
        // The type is written in its camel-case form.
        assertTrue(ConfigFiles.read(FILE).contains("  - type: removeRivers\n"));
    }

    @Test
    public void converterRefusesEntriesWithoutKnownTypeOrBiome() {
        WorldRegionModificationConverter converter = new WorldRegionModificationConverter();
        Map<String, Object> entry = new HashMap<>();
        // With no type key at all, the converter throws IllegalArgumentException; each later step
        // adds keys to this same map.
        assertThrows(IllegalArgumentException.class, () -> converter.convertFrom(entry, null));

        entry.put("type", "removeMountains");
        assertThrows(IllegalArgumentException.class, () -> converter.convertFrom(entry, null));

        entry.put("type", "biome");
        entry.put("biome", "moon");
        // A known type with a biome that isn't a Biome name fails with some RuntimeException,
        // whatever its class.
        assertThrows(RuntimeException.class, () -> converter.convertFrom(entry, null));
    }

}
