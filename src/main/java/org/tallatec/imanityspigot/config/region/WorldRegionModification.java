/*
 * Contract for one region modification: a type id, plus loading from and saving to a plain
 * key-value map.
 */
package org.tallatec.imanityspigot.config.region;

import java.util.Map;

import org.tallatec.imanityspigot.API;
import org.tallatec.rancha.config.annotation.ConfigurationElement;

@API
@ConfigurationElement
public interface WorldRegionModification {

    String id();

    void load(Map<String, Object> data);
    void save(Map<String, Object> data);

}
