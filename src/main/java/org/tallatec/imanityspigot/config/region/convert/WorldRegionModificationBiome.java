/*
 * Modification holding a single biome, plains until loaded, which it reads from and writes to the
 * map under the key biome.
 */
package org.tallatec.imanityspigot.config.region.convert;

import java.util.Map;

import org.bukkit.block.Biome;
import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.WorldRegionModification;

@API
public class WorldRegionModificationBiome implements WorldRegionModification {

    private Biome biome = Biome.PLAINS;

    @Override
    public String id() {
        return "biome";
    }

    @Override
    public void load(Map<String, Object> data) {
        // A missing key leaves the current biome in place.
        if (data.containsKey("biome")) {
            String biome = (String)data.get("biome");
            try {
                // The name is upper-cased before lookup, so "desert" resolves to DESERT; an
                // unknown name is rethrown wrapped in a RuntimeException.
                this.biome = Biome.valueOf(biome.toUpperCase());
            } catch (IllegalArgumentException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public void save(Map<String, Object> data) {
        data.put("biome", this.biome.name());
    }

    public Biome getBiome() {
        return this.biome;
    }

}
