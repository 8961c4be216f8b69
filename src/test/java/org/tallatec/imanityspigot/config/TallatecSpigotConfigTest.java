/*
 * Checks TallatecSpigotConfig against its file. The constructor alone loads, fills in and writes
 * tallatec/config.yml and sets INSTANCE. The first test starts from nothing; the second starts
 * from a hand-written partial file whose values pass through the config's post-load rules.
 */
package org.tallatec.imanityspigot.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import org.bukkit.Material;
import org.junit.Before;
import org.junit.Test;

public class TallatecSpigotConfigTest {

    private static final String FILE = "tallatec/config.yml";

    @Before
    public void clear() throws Exception {
        ConfigFiles.clear();
    }

    @Test
    public void firstRunWritesEveryOptionWithItsComments() throws Exception {
        TallatecSpigotConfig config = new TallatecSpigotConfig();

        String file = ConfigFiles.read(FILE);
        assertTrue(file.startsWith("# -------------------------------------------------------\n# Acme Studio © 2019 ~ 2022\n"));
        assertTrue(file.contains("\n# Should let cactus damage entities?\ncactusDamage: true\n"));
        assertTrue(file.contains("\ncompressType: ZLIB\n"));
        // antiGlitch sits one level down, and its own comment is written too, at the deeper
        // indent.
        assertTrue(file.contains("\n  antiGlitch:\n    # Should Anti-Glitch be enabled?\n    enabled: false\n"));
        assertTrue(file.contains("\n    prohibitedPearlBlocks:\n    - FENCE\n    - FENCE_GATE\n"));
        assertEquals(EnumSet.of(Material.FENCE, Material.FENCE_GATE), config.getPearlProhibitedPearlBlocks());
        assertSame(config, TallatecSpigotConfig.INSTANCE);
    }

    @Test
    public void editsAreReadBackThroughPostLoadRulesAndMissingOptionsAdded() throws Exception {
        ConfigFiles.write(FILE,
                "hideTntEntities: true",
                "durabilityMultiplier: -3",
                "compressType: ZSTD",
                "asyncChunkLoads:",
                "  chunkLoadThreads: 0",
                "enderPearl:",
                "  antiGlitch:",
                "    prohibitedPearlBlocks: [STONE, DIRT]");

        // A one-element array lets the lambda hand the instance out, since a captured local can't
        // be assigned.
        TallatecSpigotConfig[] config = new TallatecSpigotConfig[1];
        String warning = ConfigFiles.printed(() -> config[0] = new TallatecSpigotConfig());

        assertTrue(config[0].isHideTntEntities());
        // The -3 from the file comes back as 0.0.
        assertEquals(0.0D, config[0].getDurabilityMultiplier(), 0);
        // Expected value after a chunkLoadThreads of 0: one and a half times the cores, capped at
        // 8 and truncated, e.g. 3 cores give 4 and 12 cores give 8.
        int threads = (int) Math.min(8, Runtime.getRuntime().availableProcessors() * 1.5);
        assertEquals(threads, config[0].getAsyncChunkLoads().getChunkLoadThreads());
        // chunkGenerateThreads isn't in the file, so its default of 2 stays.
        assertEquals(2, config[0].getAsyncChunkLoads().getChunkGenerateThreads());
        assertEquals(EnumSet.of(Material.STONE, Material.DIRT), config[0].getPearlProhibitedPearlBlocks());
        assertEquals(TallatecSpigotConfig.CompressType.ZSTD, config[0].getCompressType());
        // Choosing ZSTD prints a notice, which printed captures.
        assertTrue(warning.contains("activating with ZSTD compression library"));
        assertSame(config[0], TallatecSpigotConfig.INSTANCE);

        String file = ConfigFiles.read(FILE);
        assertTrue(file.contains("\nhideTntEntities: true\n"));
        // weatherChange was missing from the file and is added with its default.
        assertTrue(file.contains("\nweatherChange: true\n"));
        assertTrue(file.contains("\n  chunkLoadThreads: " + threads + "\n"));
    }

}
