/*
 * Holds the single switch for async fast light, which defaults to on. The constructor points the
 * YAML base class at tallatec/addition/asyncFastLight.yml and calls loadAndSave straight away.
 */
package org.tallatec.imanityspigot.config;

import java.io.File;

import org.tallatec.imanityspigot.API;
import org.tallatec.rancha.config.annotation.Comment;
import org.tallatec.rancha.config.yaml.YamlConfiguration;

@API
public class AsyncFastLightConfig extends YamlConfiguration {

    @Comment("Should enable async fast light?")
    private boolean enabled = true;

    public AsyncFastLightConfig() {
        super(new File("tallatec/addition/asyncFastLight.yml").toPath());
        this.loadAndSave();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
