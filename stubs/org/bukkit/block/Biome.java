// Stand-in for the Bukkit API of the Minecraft server, which is not rebuilt here: only what this project calls.
package org.bukkit.block;

public enum Biome {
    OCEAN,
    PLAINS,
    DESERT,
    DESERT_HILLS,
    EXTREME_HILLS,
    EXTREME_HILLS_PLUS,
    FOREST,
    FOREST_HILLS,
    TAIGA,
    TAIGA_HILLS,
    SWAMPLAND,
    ICE_PLAINS,
    ICE_MOUNTAINS,
    MUSHROOM_ISLAND,
    JUNGLE,
    JUNGLE_HILLS,
    BIRCH_FOREST,
    BIRCH_FOREST_HILLS,
    ROOFED_FOREST,
    COLD_TAIGA,
    COLD_TAIGA_HILLS,
    MEGA_TAIGA,
    MEGA_TAIGA_HILLS,
    SAVANNA,
    SAVANNA_PLATEAU,
    MESA,
    MESA_PLATEAU_FOREST,
    MESA_PLATEAU
}
