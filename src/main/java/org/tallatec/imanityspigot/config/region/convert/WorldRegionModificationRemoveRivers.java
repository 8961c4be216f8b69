/*
 * Modification with no settings, identified only by its type id, so load and save read and write
 * nothing.
 */
package org.tallatec.imanityspigot.config.region.convert;

import java.util.Map;

import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.WorldRegionModification;

@API
public class WorldRegionModificationRemoveRivers implements WorldRegionModification {

    @Override
    public String id() {
        return "removeRivers";
    }

    @Override
    public void load(Map<String, Object> data) {

    }

    @Override
    public void save(Map<String, Object> data) {

    }

}
