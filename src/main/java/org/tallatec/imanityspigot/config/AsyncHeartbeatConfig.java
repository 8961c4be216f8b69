/*
 * Holds the async heartbeat switch and the heartbeat request interval in ticks, stored in
 * tallatec/addition/asyncHeartbeat.yml; the constructor only sets that path and makes no other
 * call.
 */
package org.tallatec.imanityspigot.config;

import java.io.File;

import org.tallatec.imanityspigot.API;
import org.tallatec.rancha.config.annotation.Comment;
import org.tallatec.rancha.config.yaml.YamlConfiguration;

@API
public class AsyncHeartbeatConfig extends YamlConfiguration {

    @Comment("Should enable async heartbeat?")
    private boolean enabled = true;

    /**
     * 40 ticks is two seconds at the standard rate of 20 ticks per second.
     */
    @Comment("The frequency to ask client for heartbeat (in ticks)")
    private long frequency = 40;

    public AsyncHeartbeatConfig() {
        super(new File("tallatec/addition/asyncHeartbeat.yml").toPath());
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public long getFrequency() {
        return this.frequency;
    }

}
