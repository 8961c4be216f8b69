/*
 * Holds one configurable world region: an enabled flag, a centre at x and z, a range, and a list
 * of modifications. The list is read and written through WorldRegionModificationConverter, one map
 * per entry, and defaults to a single biome modification.
 */
package org.tallatec.imanityspigot.config.region;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationBiome;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationConverter;
import org.tallatec.rancha.config.annotation.ConfigurationElement;
import org.tallatec.rancha.config.annotation.ContainerTypeConverter;
import org.tallatec.rancha.config.annotation.ElementType;

@ConfigurationElement
@API
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class WorldRegion {

    private boolean enabled = false;

    private int x = 0;
    private int z = 0;
    private int range = 2;

    @ElementType(WorldRegionModification.class)
    @ContainerTypeConverter(WorldRegionModificationConverter.class)
    private List<WorldRegionModification> modifications = Collections.singletonList(new WorldRegionModificationBiome());

    /**
     * Scans the list in order and returns the first entry that is an instance of the type, or null
     * if none matches; with the default list, asking for RemoveLakes gives null.
     */
    public <T extends WorldRegionModification> T getModificationByType(Class<T> type) {
        return this.modifications.stream().filter(type::isInstance).findFirst().map(type::cast).orElse(null);
    }

}
