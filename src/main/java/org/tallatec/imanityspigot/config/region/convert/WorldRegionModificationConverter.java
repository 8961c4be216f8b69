/*
 * Converts config maps to modification objects and back. On reading, the type entry selects the
 * class and the same map is then handed to that object's load. On writing, the id goes under type
 * and the modification adds its own keys.
 */
package org.tallatec.imanityspigot.config.region.convert;

import java.util.LinkedHashMap;
import java.util.Map;

import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.WorldRegionModification;
import org.tallatec.rancha.config.Converter;

@API
public class WorldRegionModificationConverter implements Converter<WorldRegionModification, Map<String, Object>> {

    @Override
    public WorldRegionModification convertFrom(Map<String, Object> element, ConversionInfo info) {
        if (!element.containsKey("type")) {
            throw new IllegalArgumentException("Couldn't find type!");
        }

        Object type = element.get("type");

        WorldRegionModification modification;
        // Matching is done in lower case, so the ids removeRivers and removeLakes written by
        // convertTo come back as removerivers and removelakes here.
        switch (type.toString().toLowerCase()) {
            case "biome": {
                modification = new WorldRegionModificationBiome();
                break;
            }
            case "removerivers": {
                modification = new WorldRegionModificationRemoveRivers();
                break;
            }
            case "removelakes": {
                modification = new WorldRegionModificationRemoveLakes();
                break;
            }
            default: {
                throw new IllegalArgumentException("Modification with type " + type + " does not exists!");
            }
        }

        // The whole map, type key included, is passed to load, and each implementation reads only
        // its own keys.
        modification.load(element);

        return modification;
    }

    @Override
    public Map<String, Object> convertTo(WorldRegionModification element, ConversionInfo info) {
        // A LinkedHashMap keeps type as the first key in the saved output, ahead of the keys added
        // by save.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", element.id());
        element.save(map);
        return map;
    }

}
