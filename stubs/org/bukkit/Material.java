// Stand-in for the Bukkit API of the Minecraft server, which is not rebuilt here: only what this project calls.
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    DIRT,
    GRAVEL,
    GOLD_ORE,
    IRON_ORE,
    COAL_ORE,
    LAPIS_ORE,
    DIAMOND_ORE,
    REDSTONE_ORE,
    CACTUS,
    FENCE,
    FENCE_GATE,
    ENCHANTMENT_TABLE,
    ENDER_PORTAL_FRAME;

    /**
     * @return the material of that exact name, or null when there is none
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
