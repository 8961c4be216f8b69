/*
 * Checks that two addition configs write their defaults with comments on first load and read
 * edited files back. Each test starts from an empty tallatec folder.
 */
package org.tallatec.imanityspigot.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class AdditionConfigTest {

    @Before
    public void clear() throws Exception {
        ConfigFiles.clear();
    }

    @Test
    public void asyncFastLightIsWrittenAndReadBack() throws Exception {
        // Constructing AsyncFastLightConfig alone already writes the file, since no load call
        // comes before the read.
        assertTrue(new AsyncFastLightConfig().isEnabled());
        String file = ConfigFiles.read("tallatec/addition/asyncFastLight.yml");
        assertEquals("# Should enable async fast light?\nenabled: true\n", file);

        // Only the value line holds "true", so the replace flips just the enabled flag.
        ConfigFiles.write("tallatec/addition/asyncFastLight.yml", file.replace("true", "false"));
        assertFalse(new AsyncFastLightConfig().isEnabled());
    }

    @Test
    public void asyncHeartbeatIsWrittenAndReadBack() throws Exception {
        new AsyncHeartbeatConfig().loadAndSave();
        String file = ConfigFiles.read("tallatec/addition/asyncHeartbeat.yml");
        assertTrue(file.contains("# The frequency to ask client for heartbeat (in ticks)\nfrequency: 40\n"));

        // The written file holds just these two keys and no trailing newline; frequency 10
        // replaces the default of 40.
        ConfigFiles.write("tallatec/addition/asyncHeartbeat.yml", "enabled: false", "frequency: 10");
        AsyncHeartbeatConfig config = new AsyncHeartbeatConfig();
        config.loadAndSave();
        assertFalse(config.isEnabled());
        assertEquals(10L, config.getFrequency());
    }

}
