/*
 * Holds the per-world settings for projectile spread, terrain and ore generation, chunk ticking
 * and saving, item merge ranges and region modifications, stored in
 * tallatec/worlds/<worldName>.yml under a fixed header. Field initializers are the defaults, and
 * the static nested classes marked @ConfigurationElement describe YAML sections or list entries.
 * In postLoad, itemMergeRange is rewritten so its keys are valid lowercase material names, the
 * form getItemMergeRange(Material) looks them up by. getRegionByModificationType narrows the
 * region list to enabled regions that carry a given modification type; the other methods hand back
 * the stored values.
 */
package org.tallatec.imanityspigot.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import org.bukkit.Material;
import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.config.region.WorldRegion;
import org.tallatec.imanityspigot.config.region.WorldRegionModification;
import org.tallatec.rancha.config.annotation.Comment;
import org.tallatec.rancha.config.annotation.ConfigurationElement;
import org.tallatec.rancha.config.annotation.ElementType;
import org.tallatec.rancha.config.annotation.NestedComment;
import org.tallatec.rancha.config.yaml.YamlConfiguration;

@API
public class TallatecSpigotWorldConfig extends YamlConfiguration {

    /**
     * Set once in the constructor and returned by getWorldName; the file path and header are built
     * from the constructor argument itself.
     */
    private final String worldName;

    @Comment({
        "In vanilla arrow, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float arrowTrajectoryRandomness = 1.0f;

    @Comment({
        "In vanilla fishing hook, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float fishingHookTrajectoryRandomness = 1.0f;

    @Comment({
        "In vanilla enderpearl, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float enderPearlTrajectoryRandomness = 1.0f;

    @Comment({
        "In vanilla potion, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float potionTrajectoryRandomness = 1.0f;

    @Comment({
        "In vanilla snow ball, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float snowBallTrajectoryRandomness = 1.0f;

    @Comment({
        "In vanilla egg, it always has a randomness value being applied to it trajectory.",
        "Which could potentially break some experience in terms of combat.",
        "You can increase it for more randomness or set to 0 to completely disable it."
    })
    private float eggTrajectoryRandomness = 1.0f;

    @Comment("Should allowed generation of different types of stones? (Granite, Diorite, Andesite...)")
    private boolean differentVariantStoneGeneration = true;

    @Comment("Should cooldown hoppers when they are full?")
    private boolean cooldownHopperWhenFull = true;

    @Comment("Should unload chunks?")
    private boolean doChunkUnload = true;

    @Comment("Should we count any kind of entity for entity spawning limit?")
    private boolean countAllMobsForSpawning = false;

    @Comment({
        "How many chunk generates per tick are allowed?",
        "If you don't have Async Chunk enabled",
        "This will impact performance a lot",
        "",
        "Set to negative value for unlimited."
    })
    private int maxChunkGeneratePerTick = 10;

    @Comment({
        "The rate to tick per chunk",
        "Value: 0-1"
    })
    private double chunkTickRate = 0.85d;

    @Comment({
        "Should block operation be enabled?",
        "Block operation is a part of world ticking.",
        "It will randomly find tick-able blocks in each chunks to operate them.",
        "Such as leaves decay, fire spread, and grass spread etc are being worked in this section.",
        " ",
        "But at the same time it is very performance consuming.",
        "If your server doesn't need this vanilla behaviour, We highly suggest to disable it",
        "Especially for servers such as Practice, MiniGames... it is unnecessary."
    })
    private boolean blockOperation = true;

    @Comment({
            "We've re-enabled the auto save chunks cap that has been disabled by Spigot",
            "Which we think it's make sense to have it capped"
    })
    private int maxAutoSaveChunksPerTick = 24;

    @Comment("Prevent queueing auto save works when the amount of current queue is more than specific amount")
    private int maxQueuedSizeAutoSave = 60;

    @Comment({
        "The is the value to determine how long a chunk takes to tick may be higher then average in chunk analyzer",
        "Which might have the potential cause the server lag",
        "Unit is milli seconds",
        "(Chunk analyzer is a feature of Premium Plan, It's useless if you don't have the feature)"
    })
    private double potentialLagChunkTickTime = 2.0d;

    /**
     * Keys may be written in any case in the file; postLoad rebuilds the map keyed by lowercase
     * valid material names, so the CACTUS default ends up as cactus mapped to 12.0. The default is
     * copied into a HashMap, so the field starts out mutable rather than as the ImmutableMap.
     */
    @Comment({
        "The section that allow you to customize item merging range for specific types",
        "If there is no types specify here it will select the itemMerge range from spigot.yml"
    })
    private Map<String, Double> itemMergeRange = Maps.newHashMap(ImmutableMap.of("CACTUS", 12D));

    /**
     * Every flag in Biomes starts as true; grouped entries such as biomeDesert hold a flag for the
     * base biome and a flag for its variant.
     */
    @Comment({
            "Here you can toggle the generation of specific biomes",
            "This option is really powerful for custom world generation"
    })
    private Biomes biomes = new Biomes();

    @Comment("Configurable options for Sugarcane Generation")
    @NestedComment
    private SugarCane sugarCane = new SugarCane();

    @Comment("Configurable options for Cave Generation")
    @NestedComment
    private Caves caves = new Caves();

    /**
     * The default ruleset holds eleven rules: dirt, gravel, three stone rules with different data
     * bytes and six ores.
     */
    @Comment({
        "Custom Block Ruleset",
        "The replacement of the old custom ores"
    })
    @NestedComment
    private CustomBlockRuleSet customBlockRuleSet = new CustomBlockRuleSet();

    @Comment({
            "World Modification for region specifically",
            "x, z, and range unit is per-block",
            "Existing modification types:",
            "biomes - Change specific region to specific biome",
            "removeRivers - Remove Rivers from specific region",
            "removeLakes - Remove Water Lakes from specific region"
    })
    @ElementType(WorldRegion.class)
    private List<WorldRegion> regions = Collections.singletonList(new WorldRegion());

    /**
     * Builds the path from the raw world name, so "world" maps to tallatec/worlds/world.yml, and
     * string concatenation turns a null name into tallatec/worlds/null.yml. The header lines go in
     * as prepended comments and embed the same name.
     */
    public TallatecSpigotWorldConfig(String worldName) {
        super(new File("tallatec/worlds/" + worldName + ".yml").toPath(),
            YamlProperties.builder()
                    .setPrependedComments(
                            Arrays.asList(
                            "-------------------------------------------------------",
                            "Example Software © 2019 ~ 2022",
                            " ",
                            "Welcome to the world configuration of TallatecSpigot3! (" + worldName + ".yml)",
                            "As you can see, there's tons to configure. Some options may impact gameplay, so use",
                            "with caution, and make sure you know what each option does before configuring.",
                            "If you need help with the configuration or have any question related to TallatecSpigot,",
                            "join our discord. Happy Configuration!",
                            " ",
                            "Discord: https://discord.example/invite",
                            "-------------------------------------------------------")
                    )
                    .build()
        );
        // Assigned after super(...) because Java requires the super call first, which is also why
        // the header above reads the parameter rather than this field.
        this.worldName = worldName;
    }

    /**
     * Example: a loaded map of Cactus to 12.0 and Foo to 3.0 becomes cactus to 12.0 alone, with
     * "Foo is not a Material!" printed to standard output. Keys that differ only in case, such as
     * CACTUS and cactus, collapse into one lowercase key, and whichever the old map yields last
     * wins.
     */
    @Override
    protected void postLoad() {
        // Re-key the merge ranges by lowercase material name, dropping unknown materials
        Map<String, Double> map = this.itemMergeRange;
        // The loaded map is held in the local so the field can be swapped for a fresh, empty map
        // before the loop fills it.
        this.itemMergeRange = Maps.newHashMap();

        for (Map.Entry<String, Double> entry : map.entrySet()) {
            // Uppercasing first lets any casing in the file match Bukkit's uppercase enum names;
            // getMaterial returns null for an unknown name, and that entry is dropped.
            if (Material.getMaterial(entry.getKey().toUpperCase()) == null) {
                System.out.println(entry.getKey() + " is not a Material!");
                continue;
            }

            // Lowercase keys match the material.name().toLowerCase() lookup in getItemMergeRange.
            this.itemMergeRange.put(entry.getKey().toLowerCase(), entry.getValue());
        }
    }

    /**
     * Returns -1 when a material has no entry; with the defaults, CACTUS gives 12.0 and STONE
     * gives -1.0. The lookup only finds lowercase keys, so it depends on postLoad having run;
     * before that the default entry is still under CACTUS and would be missed. A null material
     * throws NullPointerException.
     */
    public double getItemMergeRange(Material material) {
        return this.itemMergeRange.getOrDefault(material.name().toLowerCase(), -1D);
    }

    /**
     * Keeps, in configured order, the regions that are enabled and return a non-null modification
     * for type, collecting them into a new list on each call; a disabled region is skipped even
     * when it carries the modification, and if none match the list is empty.
     */
    public <T extends WorldRegionModification> Collection<WorldRegion> getRegionByModificationType(Class<T> type) {
        return this.regions.stream()
                .filter(WorldRegion::isEnabled)
                .filter(region -> region.getModificationByType(type) != null)
                .collect(Collectors.toList());
    }

    public String getWorldName() {
        return this.worldName;
    }

    public float getArrowTrajectoryRandomness() {
        return this.arrowTrajectoryRandomness;
    }

    public float getFishingHookTrajectoryRandomness() {
        return this.fishingHookTrajectoryRandomness;
    }

    public float getEnderPearlTrajectoryRandomness() {
        return this.enderPearlTrajectoryRandomness;
    }

    public float getPotionTrajectoryRandomness() {
        return this.potionTrajectoryRandomness;
    }

    public float getSnowBallTrajectoryRandomness() {
        return this.snowBallTrajectoryRandomness;
    }

    public float getEggTrajectoryRandomness() {
        return this.eggTrajectoryRandomness;
    }

    public boolean isDifferentVariantStoneGeneration() {
        return this.differentVariantStoneGeneration;
    }

    public boolean isCooldownHopperWhenFull() {
        return this.cooldownHopperWhenFull;
    }

    public boolean isDoChunkUnload() {
        return this.doChunkUnload;
    }

    public boolean isCountAllMobsForSpawning() {
        return this.countAllMobsForSpawning;
    }

    public int getMaxChunkGeneratePerTick() {
        return this.maxChunkGeneratePerTick;
    }

    public double getChunkTickRate() {
        return this.chunkTickRate;
    }

    public boolean isBlockOperation() {
        return this.blockOperation;
    }

    public int getMaxAutoSaveChunksPerTick() {
        return this.maxAutoSaveChunksPerTick;
    }

    public int getMaxQueuedSizeAutoSave() {
        return this.maxQueuedSizeAutoSave;
    }

    public double getPotentialLagChunkTickTime() {
        return this.potentialLagChunkTickTime;
    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes what
     * getItemMergeRange(Material) sees.
     */
    public Map<String, Double> getItemMergeRange() {
        return this.itemMergeRange;
    }

    public Biomes getBiomes() {
        return this.biomes;
    }

    public SugarCane getSugarCane() {
        return this.sugarCane;
    }

    public Caves getCaves() {
        return this.caves;
    }

    public CustomBlockRuleSet getCustomBlockRuleSet() {
        return this.customBlockRuleSet;
    }

    /**
     * Returns the field itself; while it is still the default singletonList, add and remove throw
     * UnsupportedOperationException.
     */
    public List<WorldRegion> getRegions() {
        return this.regions;
    }

    /**
     * Pairs a block type with its data byte, defaulting to AIR and 0. Lombok adds getters, a
     * no-argument constructor and one taking material then data; the one-argument constructor
     * keeps data at 0, which the plain-material rules below use.
     */
    @API
    @ConfigurationElement
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BlockData {

        private Material material = Material.AIR;
        private byte data = 0;

        public BlockData(Material material) {
            this.material = material;
        }

    }

    /**
     * One vein generation rule. The two six-argument constructors differ only in how the block is
     * given and neither sets toReplace, so rules built with them keep STONE; Lombok's
     * all-arguments constructor takes all seven fields in declaration order, starting with
     * blockData and toReplace.
     */
    @API
    @ConfigurationElement
    @Getter
    @AllArgsConstructor
    @NoArgsConstructor
    public static class BlockGenerateRule {

        private BlockData blockData = new BlockData();

        private Material toReplace = Material.STONE;

        private double veinGenerateRate = 100.0D;

        private int maxSizePerVein = 8;

        private int veinsPerChunk = 1;

        private int minHeight = 1;
        private int maxHeight = 256;

        /**
         * Wraps the material in a BlockData whose data byte stays 0.
         */
        public BlockGenerateRule(Material material, double veinGenerateRate, int maxSizePerVein, int veinsPerChunk, int minHeight, int maxHeight) {
            this.blockData = new BlockData(material);
            this.veinGenerateRate = veinGenerateRate;
            this.maxSizePerVein = maxSizePerVein;
            this.veinsPerChunk = veinsPerChunk;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
        }

        /**
         * Takes a ready BlockData, which is how the stone rules in the default ruleset pass a
         * non-zero data byte.
         */
        public BlockGenerateRule(BlockData blockData, double veinGenerateRate, int maxSizePerVein, int veinsPerChunk, int minHeight, int maxHeight) {
            this.blockData = blockData;
            this.veinGenerateRate = veinGenerateRate;
            this.maxSizePerVein = maxSizePerVein;
            this.veinsPerChunk = veinsPerChunk;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
        }
    }

    /**
     * Groups the switch for custom block generation with its list of rules; both fields get Lombok
     * getters.
     */
    @ConfigurationElement
    @API
    public static class CustomBlockRuleSet {

        @Getter
        @Comment({
            "Should the world generation be using custom block ruleset?",
            "If this is enabled the server will ignore custom settings from vanilla minecraft."
        })
        private boolean enabled = true;

        /**
         * Reading a default rule by the key list below: COAL_ORE with 100.0, 17, 20, 0, 128 asks
         * for veins of up to 17 blocks, 20 veins per chunk, between Y 0 and 128, replacing STONE.
         * Arrays.asList gives a fixed-size list, so entries of the default can be replaced but not
         * added or removed.
         */
        @Getter
        @ElementType(BlockGenerateRule.class)
        @Comment({
            "Ruleset",
            "material = The Material Type of the block",
            "toReplace = The target location must be this specific type in order to generate",
            "data = The Type Data of the Block",
            "veinGenerateRate = The Chance of a vein to generate",
            "maxSizePerVein = Max Block amount per vein",
            "veinPerChunk = The amount of vein to generate per chunk",
            "minHeight = Minimum Y Level of the block to generate",
            "maxHeight = Maximum Y Level of the block to generate"
        })
        private List<BlockGenerateRule> ruleset = Arrays.asList(
            new BlockGenerateRule(Material.DIRT, 100.0D, 33, 10, 0, 256),
            new BlockGenerateRule(Material.GRAVEL, 100.0D, 33, 8, 0, 256),
            new BlockGenerateRule(new BlockData(Material.STONE, (byte) 1), 100.0D, 33, 10, 0, 80),
            new BlockGenerateRule(new BlockData(Material.STONE, (byte) 3), 100.0D, 33, 10, 0, 80),
            new BlockGenerateRule(new BlockData(Material.STONE, (byte) 5), 100.0D, 33, 10, 0, 80),
            new BlockGenerateRule(Material.COAL_ORE, 100.0D, 17, 20, 0, 128),
            new BlockGenerateRule(Material.IRON_ORE, 100.0D, 9, 20, 0, 64),
            new BlockGenerateRule(Material.GOLD_ORE, 100.0D, 9, 2, 0, 32),
            new BlockGenerateRule(Material.REDSTONE_ORE, 100.0D, 8, 8, 0, 16),
            new BlockGenerateRule(Material.DIAMOND_ORE, 100.0D, 8, 1, 0, 16),
            new BlockGenerateRule(Material.LAPIS_ORE, 100.0D, 7, 1, 16, 16)
        );

    }

    /**
     * Cave settings as public fields that also get Lombok getters; the defaults give rates of 12
     * and 20 and a height band from 8 to 120.
     */
    @ConfigurationElement
    @API
    public static class Caves {

        @Getter
        @Comment("The Rate for cave to generate")
        public int caveGenerateRate = 12;

        @Getter
        @Comment("The Rate for Large Cave to generate")
        public int largeCaveGenerateRate = 20;


        @Getter
        @Comment("The Minimum Height for cave to generate")
        public int caveMinHeight = 8;

        @Getter
        @Comment("The Maximum Height for cave to generate")
        public int caveMaxHeight = 120;

    }

    /**
     * Sugar cane rate and height bounds, defaulting to 10, 2 and 5; unlike Caves, the fields are
     * private and reached through Lombok getters.
     */
    @ConfigurationElement
    @API
    public static class SugarCane {

        @Getter
        @Comment("The Rate for sugarcane to generate")
        private int sugarCaneRate = 10;

        @Getter
        @Comment("The Minimum Height for sugarcane to generate")
        private int minHeight = 2;

        @Getter
        @Comment("The Maximum Height for sugarcane to generate")
        private int maxHeight = 5;

    }

    /**
     * Biome toggles as public fields with no getters, so callers read them directly. Plain
     * booleans cover single biomes; each nested class holds an enabled flag plus a flag per
     * variant, with Mesa having two variants and Ice having only its two variant flags and no
     * enabled flag.
     */
    @ConfigurationElement
    @API
    public static class Biomes {

        public boolean biomeOceans = true;

        public boolean biomePlains = true;

        public boolean biomeRoofedForest = true;

        public boolean biomeMushroomIsland = true;

        public boolean biomeSwampland = true;

        public Desert biomeDesert = new Desert();

        @ConfigurationElement
        @API
        public static class Desert {
            public boolean enabled = true;
            public boolean desertHills = true;
        }

        public ExtremeHills biomeExtremeHills = new ExtremeHills();

        @ConfigurationElement
        @API
        public static class ExtremeHills {
            public boolean enabled = true;
            public boolean extremeHillsPlus = true;
        }

        public Forest biomeForest = new Forest();

        @ConfigurationElement
        @API
        public static class Forest {
            public boolean enabled = true;
            public boolean forestHills = true;
        }

        public Taiga biomeTaiga = new Taiga();

        @ConfigurationElement
        @API
        public static class Taiga {
            public boolean enabled = true;
            public boolean taigaHills = true;
        }

        public Jungle biomeJungle = new Jungle();

        @ConfigurationElement
        @API
        public static class Jungle {
            public boolean enabled = true;
            public boolean jungleHills = true;
        }

        public BirchForest biomeBirchForest = new BirchForest();

        @ConfigurationElement
        @API
        public static class BirchForest {
            public boolean enabled = true;
            public boolean birchForestHills = true;
        }

        public ColdTaiga biomeColdTaiga = new ColdTaiga();

        @ConfigurationElement
        @API
        public static class ColdTaiga {
            public boolean enabled = true;
            public boolean coldTaigaHills = true;
        }

        public MegaTaiga biomeMegaTaiga = new MegaTaiga();

        @ConfigurationElement
        @API
        public static class MegaTaiga {
            public boolean enabled = true;
            public boolean megaTaigaHills = true;
        }

        public Savanna biomeSavanna = new Savanna();

        @ConfigurationElement
        @API
        public static class Savanna {
            public boolean enabled = true;
            public boolean savannaPlateau = true;
        }

        public Mesa biomeMesa = new Mesa();

        @ConfigurationElement
        @API
        public static class Mesa {
            public boolean enabled = true;
            public boolean mesaPlateauF = true;
            public boolean mesaPlateau = true;
        }

        public Ice biomeIce = new Ice();

        @ConfigurationElement
        @API
        public static class Ice {
            public boolean icePlains = true;
            public boolean iceMountains = true;
        }

    }

}
