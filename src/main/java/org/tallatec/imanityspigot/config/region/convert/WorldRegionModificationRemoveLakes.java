/*
 * Modification with two flags, one for water lakes and one for lava lakes, both false until they
 * are loaded from the map.
 */
package org.tallatec.imanityspigot.config.region.convert;

import java.util.Map;

import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.WorldRegionModification;

@API
public class WorldRegionModificationRemoveLakes implements WorldRegionModification {

    private boolean removeLavaLakes;
    private boolean removeWaterLakes;

    @Override
    public String id() {
        return "removeLakes";
    }

    @Override
    public void load(Map<String, Object> data) {
        // A missing key keeps the current value. A value must be a Boolean, or the cast fails, and
        // a key mapped to null throws on unboxing.
        this.removeWaterLakes = (boolean)data.getOrDefault("removeWaterLakes", this.removeWaterLakes);
        this.removeLavaLakes = (boolean)data.getOrDefault("removeLavaLakes", this.removeLavaLakes);
    }

    @Override
    public void save(Map<String, Object> data) {
        // Both flags are always written, so a later load restores exactly these values.
        data.put("removeWaterLakes", this.removeWaterLakes);
        data.put("removeLavaLakes", this.removeLavaLakes);
    }

    public boolean isRemoveLavaLakes() {
        return removeLavaLakes;
    }

    public boolean isRemoveWaterLakes() {
        return removeWaterLakes;
    }

}
