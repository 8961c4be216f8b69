/*
 * Holds the server's tunable settings as a YAML-backed object whose fields carry their defaults
 * and whose @Comment annotations hold the text for each key. The constructor points the base
 * YamlConfiguration at tallatec/config.yml and a header, calls loadAndSave, and only then
 * publishes the object through the static INSTANCE. postLoad then adjusts values that need it: it
 * fills in an automatic chunk-load thread count, clamps a negative durability multiplier and
 * copies the pearl blocklist into a set. Nested static classes group related keys into
 * sub-sections, and a few derived accessors combine or shortcut them.
 */
package org.tallatec.imanityspigot.config;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.Material;
import org.tallatec.imanityspigot.API;
import org.tallatec.rancha.config.annotation.Comment;
import org.tallatec.rancha.config.annotation.ConfigurationElement;
import org.tallatec.rancha.config.annotation.ElementType;
import org.tallatec.rancha.config.annotation.NestedComment;
import org.tallatec.rancha.config.yaml.YamlConfiguration;

@API
@Getter
public class TallatecSpigotConfig extends YamlConfiguration {

    /**
     * Assigned only at the end of the constructor, after loading has finished. Before any instance
     * is built it reads null, and building a second instance replaces the reference.
     */
    public static TallatecSpigotConfig INSTANCE;

    @Comment({"Automatically download and install spark profiler plugin?",
    "Spark: https://www.spigotmc.org/resources/spark.57242/"})
    private boolean autoDownloadSpark = true;

    @Comment({"Should tnt entities be hidden? (Just before they explode)",
    "This option can provide a significant FPS boost to your players."})
    private boolean hideTntEntities = false;

    @Comment("Should allow the server to change the weather?")
    private boolean weatherChange = true;

    @Comment("Should let the server decay the leaves of the trees?")
    private boolean leavesDecay = true;

    @Comment("Should let cactus damage entities?")
    private boolean cactusDamage = true;

    @Comment("Should players hear the sounds of other players' footsteps?")
    private boolean footStepSound = true;

    @Comment({"Should allow the infinity water sources?",
    "Can be done by placing water sources in the corners of a 2x2x1 area",
    "By default this is possible in minecraft only with water"})
    private boolean infiniteWaterSource = true;

    @Comment({"Should allow the infinity lava sources?",
    "Can be done by placing lava sources in the corners of a 2x2x1 area",
    "By default this is not possible in minecraft (possible only with water)"})
    private boolean infiniteLavaSource = false;

    @Comment({"This option will completely skip item stack's nbt data from reading",
    "For the purpose to prevent packet crasher",
    "This may somehow cause inconsistent behaviour for some plugin/vanilla stuff",
    "If you had some issue related to item, try turning this option off."})
    private boolean dontReadItemNBTDataFromPackets = true;

    /**
     * Default of 3 logins per tick; the value is only stored here and is consumed elsewhere.
     */
    @Comment({"This option buffers the number of logins which will attempt to join the world per tick",
    "this attempts to reduce the impact that join floods has on the server"})
    private int maxLoginProcessPerTick = 3;

    @Comment({"In 1.8 durability is much lower than previous versions (1.7)",
    "You can here modify the damages affected to durability of items",
    "This can be double with '.'",
    "Examples: ",
    "   - 1 will not change anything since the damages will be multiply by 1 (no change)",
    "   - Choosing a number under 1 will increase the durability of the items (reduces damage)",
    "   - ex: 1.6 will multiply the damages by 1.6, ex: durability damage original: 8 ==> 13",
    "   - Choosing a number above 1 will reduce the durability of the items (increases damage)",
    "   - ex: 0.5 will multiply the damages by 0.5, ex: durability damage original: 8 ==> 4",
    "   - 0 will make items never break.",
    "NOTE: ",
    "   - Minecraft durability is Integer, that means durability is impossible to have decimal",
    "   - So the result of damage will be rounded, for example:",
    "   - 8 x 1.3 = 10.4 ==> 10",
    "   - 8 x 0.6 = 4.8 ==> 5"})
    private double durabilityMultiplier = 1.0D;

    /**
     * The key's comment contains a blank-free jump between paragraphs because the array simply
     * lists one string per line of the written comment.
     */
    @Comment({
            "Force updating inventory / item slot to player",
            "whenever the final durability isn't the same as vanilla behaviour expected.",
            "It could caused by either durabilityMultiplier from the above or plugin changing the durability.",

            "While updating inventory itself is harmless, but minecraft client will stop any item action upon the update happens.",
            "For example eating food will be stopped, so if the player got damaged and the player is wearing armor,",
            "A durability update happens to the armor, it will cause the player's eating food action being cancelled,",
            "And the eating timer will reset, which is a bad behaviour for some servers."
    })
    private boolean forceDurabilityUpdating = true;

    @Comment("Should hide the IP address of the players in the console?")
    private boolean hideIPAddressInConsole = false;

    @Comment({"This option will remove the red screen & death animation when a player died",
    "Completely remove the delay when died.",
    "",
    "If you are using Via-Version for 1.9+ Compatibility",
    "You may want to disable the option 'use-new-deathmessages' in Via-Version config.yml",
    "Since that option added death screen manually, disable it will fix the problem"})
    private boolean instantRespawn = false;

    @Comment({"Use the old style enchanting from pre-1.7",
    "That has no lapis required, and enchanting level will randomly picked after refresh",
    "In 1.8+ client they will automatically receive lapis in enchanting table",
    "As a visual item in order for client to enchant without problems."})
    private boolean oldEnchanting = false;

    /**
     * Unlike most keys, this one has a Lombok setter, so code can change the value while the
     * server runs without going through the file.
     */
    @Comment({"Should the AI of the entities be enabled?",
    "Set this to false will override every API usages (MobAIHandler & MobGoal)",
    "This option can be toggled in-game thanks to /mobai command from the spigot"})
    @Setter
    private boolean mobAI = true;

    @Comment({"In Minecraft 1.7 and 1.8",
    "Carpet block has different behaviour",
    "Which in 1.7 carpet is 0 height and 1.8 is 1/16 of block height",
    "This will enforce block to be zero height in any version.",
    "If you seen any false ban from anti-cheat related to carpet, try disabling it."})
    private boolean zeroHeightCarpets = true;

    @Comment({
            "Should Vanish Patch enabled?",
            "Vanish patch will made everything from hidden player to be invisible from the receive player's vision",
            "Including every potion, item, arrow and projectile shooting by the hidden player will not appear",
            "This feature is very useful for Practice Plugin that can work for 1 arena multiple matches.",
            " ",
            "IMPORTANT: Block break & place and Entity spawned by hidden player will still be visible",
    })
    private boolean vanishPatch = true;

    @Comment({
            "Should TCPNoDelay be enable?"
    })
    private boolean tcpNoDelay = true;

    @Comment({
                "Should entity collisions be enable?",
                "While disabling entity collision, that means collision detection on move to entity will be disabled",
                "So in this case, If you have a lot of entity in same region",
                "You will get significant performance boost"
    })
    private boolean entityCollisions = true;

    @Comment("Should players need permission to tab the /version command? (Permission: bukkit.command.version.tab)")
    private boolean permissionToTabVersion = true;

    @Comment({"Should enable Entity Movement Cache?",
    "Entity Movement Cache is the system that will cache entities movement data",
    "And re-use it if the movement information is exactly the same"})
    private boolean entityMovementCache = false;

    @Comment({
            "Support for https://timin.gs/",
            "timin.gs is a fork of aikar's timings",
            "It provides better UI and flexibility"
    })
    private boolean timinGsSupport = true;

    @Comment({
            "Ability to save player's information like health, hunger inventory etc",
            "By vanilla it's enabled",
            "If you disabled it everytime the player joined the server",
            "Server will see the player as fresh new player"
    })
    private boolean shouldSavePlayerData = true;

    @Comment({
            "Should Player Data Saving be Asynchronous?",
            "Player Data Saving was used to be in Main Thread",
            "Doing it in Asynchronous could save a little of performance."
    })
    private boolean asyncPlayerDataLoadingAndSaving = true;

    @Comment({
            "Should Player Data be cached in memory when it saved?",
            "If this option is enabled",
            "Server will have the ability to search data from cache when loading",
            "Reduce the time trying to search from file."
    })
    private boolean cachingPlayerData = false;

    @Comment({
            "This option will use Panda Redstone algorithm by md_5",
            "Which is a heavy optimised version of vanilla redstone algorithm"
    })
    private boolean betterRedstoneAlgorithm = true;

    @Comment({
            "Light Random Algorithm is a much faster algorithm compare to old Java Random algorithm",
            "But while using it, It might break minecraft original seed generation",
            "Chunk generation seed will be different to vanilla"
    })
    private boolean lightRandomAlgorithm = true;

    /**
     * The default 1024 * 50 is computed as an int, 51200, and widened to long. The comment strings
     * are joined with + and no separators, so they form one line of text.
     */
    @Comment("What's the maximum possible NBT data can player send to the server?" +
            "Vanilla's limit used to be 2097152, which is 2MB" +
            "It's a significant amount where most of players wouldn't be able to sent" +
            "Unless they are using some hack client attempts to crash the server.")
    private long nbtPacketLimit = 1024 * 50;

    @Comment({
            "By default in minecraft you can only send messages of 100 characters in chat",
            "But many modified clients allow you to send more.",
            "Enabling this option will allow clients to send messages with a 256 character limit instead of 100"
    })
    private boolean upTo256CharsInChat = false;

    @Comment({
            "In regular spigot 1.8 there is a 'bug' also called 'NoDelayFood'.",
            "This is caused when you eat and drop item at the same time which can cause unexpected things like",
            "Eating while sprinting or eating while doing nothing.",
            "Enabling this option will make this glitch not working anymore."
    })
    private boolean eatAndDropFix = false;

    @Comment({
            "Should the server be processing packets while sleeping?",
            "Normally packets are stacked into a queue",
            "And flush the queue at once at the starting of the tick.",

            "That means at maximum a packet can be delayed up to 50ms",
            "Which can be noticeable for competitive gameplay.",
            " ",

            "This will try to process packet whenever server is free to minimize the delay of packets.",
            "Disadvantage: this may cause higher cpu usage."
    })
    private boolean processPacketWhileSleeping = true;

    @Comment("Here you can configure the optimizations about cannoning/tnt/explosions")
    @NestedComment
    private CannonOptimizations cannonOptimizations = new CannonOptimizations();

    @Comment("Configurations about Projectiles Behaviours")
    @NestedComment
    private Projectiles projectiles = new Projectiles();

    @Comment("Configurations about Ender Pearl Behaviours")
    @NestedComment
    private EnderPearl enderPearl = new EnderPearl();

    /**
     * ZLIB is the default here; postLoad prints a warning whenever any other constant is loaded.
     */
    @Comment({
            "The Compression Type for Chunk Region files",
            "Existing types:",
            "GZIP - The very old compression type from very old minecraft, Slowest and not really recommended",
            "ZLIB - The latest compression library used by minecraft, The default compression library on 1.8, Not the best compression library but best compatibility for Minecraft World",
            "ZSTD - The new compression library, It's the best compression library but the world will only work with TallatecSpigot, Very recommended if you are building your server from ground up with TallatecSpigot",
            "NONE - No compression library, No compression time waste but the region file will be extremely big, VERY not recommended"
    })
    private CompressType compressType = CompressType.ZLIB; // ZLIB is the best for compatibility

    @Comment("Asynchronous Entity AI Path Searching")
    @NestedComment
    private AsyncPathSearching asyncPathSearching = new AsyncPathSearching();

    @Comment({
            "Asynchronous Chunk Load and Terrain Generation",
            "Terrain Generation is the first stage of Minecraft Chunk Generation",
            "",
            "This option will completely separate load and generation off from main thread",
            "Provide Significant performance boost."
    })
    @NestedComment
    private AsyncChunkTerrainGeneration asyncChunkLoads = new AsyncChunkTerrainGeneration();

    @Comment({
            "Asynchronous Lighting Updates",
            "Minecraft always had a task to update lighting based on sky light or block light",
            "But when the task stack up, It could cause potential lag spikes",
            "By enabling Async Lighting would solve the issue",
            " ",
            "But Keep in mind, Async Lighting could cause entity not being spawned or not spawning correctly",
            "Since Lighting Update isn't forced to update instead it will update when it's ready and async task finished",
            "And before Lighting Update completed Minecraft wouldn't let the chunk spawn mobs naturally."
    })
    @NestedComment
    private AsyncLightingUpdate asyncLightUpdates = new AsyncLightingUpdate();

    @Comment({
                "Parallel Entity Track Processing",
                "Entity Tracking is the way minecraft send entity data to players",
                "Letting Player's Client know each entity's location and their information",
                " ",
                "But by default, Entity Track was process with in Main Thread",
                "Which means when there is large amount of entity processing, It could cause the server lag",
                " ",
                "What we do now is we made it into a thread safe structure",
                "And when minecraft server called to do entity tracking update",
                "We will block the main thread and start assign work to each parallel threads",
                "This is be significant performance boost if you have large amount of entities."
    })
    @NestedComment
    private ParallelEntityTracking parallelEntityTracking = new ParallelEntityTracking();

    /**
     * Not a setting: it is transient and is built by postLoad from the ender pearl anti-glitch
     * list. It stays null until postLoad runs, and as a HashSet it gives fast membership checks
     * and drops duplicate entries from the list.
     */
    @Getter
    private transient Set<Material> pearlProhibitedPearlBlocks;

    @Comment({
            "EXPERIMENTAL FEATURES",
            " ",
            "Should we use server side hit detection?"
    })
    @NestedComment
    private ServerSideHitDetection serverSideHitDetection = new ServerSideHitDetection();

    @Comment("The built-in book exploit crash")
    @NestedComment
    private BookExploitPatch bookExploitPatch = new BookExploitPatch();

    /**
     * Hand-written because the field is named asyncLightUpdates. Lombok also generates
     * getAsyncLightUpdates for the same field, so both methods return the same object.
     */
    public AsyncLightingUpdate getAsyncLightingUpdates() {
        return this.asyncLightUpdates;
    }

    public TallatecSpigotConfig() {
        // The relative path resolves against the process working directory, so the file lands in a
        // tallatec folder beside wherever the server was started. The prepended lines are passed
        // through the builder as the header written at the top of the file.
        super(new File("tallatec/config.yml").toPath(), YamlProperties.builder()
                .setPrependedComments(Arrays.asList(
                        "-------------------------------------------------------",
                        "Acme Studio © 2019 ~ 2022",
                        " ",
                        "Welcome to the main configuration of TallatecSpigot3! (config.yml)",
                        "As you can see, there's tons to configure. Some options may impact gameplay, so use",
                        "with caution, and make sure you know what each option does before configuring.",
                        "If you need help with the configuration or have any question related to TallatecSpigot,",
                        "join our discord. Happy Configuration!",
                        " ",
                        "Discord: https://discord.example/invite",
                        "-------------------------------------------------------"
                ))
                .build());

        // Save the config
        this.loadAndSave();

        // Placed after loadAndSave, so other code never sees an instance whose values are still
        // defaults. If loadAndSave throws, the assignment is skipped and INSTANCE keeps its
        // previous value.
        INSTANCE = this;
    }

    /**
     * Overrides the base class hook to turn loaded values into working ones; nothing in this class
     * calls it directly.
     */
    @Override
    protected void postLoad() {
        // The default of -1, or any value of zero or below, means "choose automatically". The
        // outer class can write the nested class's private field directly because Java grants that
        // access within one top-level class.
        if (this.asyncChunkLoads.chunkLoadThreads <= 0) {
            // Math.min mixes an int with a double, so the result is a double that the cast
            // truncates. The int comes from an Integer system property and falls back to 8 when
            // the property is absent. With 4 processors the choice is min(8, 6.0), which gives 6.
            // With 12 processors it is min(8, 18.0), which gives 8. With 1 processor it is min(8,
            // 1.5), which truncates to 1.
            this.asyncChunkLoads.chunkLoadThreads = (int) Math.min(Integer.getInteger("paper.maxChunkThreads", 8), Runtime.getRuntime().availableProcessors() * 1.5);
        }
        // Only negative values are touched. For example, -0.5 becomes 0.0, while values above 1
        // are left as they are.
        if (this.durabilityMultiplier < 0) {
            this.durabilityMultiplier = 0.0D;
        }

        // Copies the list rather than keeping a reference, so later lookups use the set. Duplicate
        // materials collapse into one entry. A null list would make the HashSet constructor throw
        // a NullPointerException here.
        this.pearlProhibitedPearlBlocks = new HashSet<>(this.getEnderPearl().getAntiGlitch().getProhibitedPearlBlocks());

        // Only prints a warning to standard error for GZIP, ZSTD or NONE; loading continues with
        // the chosen type.
        if (compressType != CompressType.ZLIB) {
            System.err.println("The Server is current activating with " + compressType + " compression library, Which is not the default compression library, It may result to some issue while using this world with other spigot!");
        }
    }

    /**
     * Reports only the master switch of the async chunk section and ignores its generation flag.
     */
    public boolean isAsyncChunkEnabled() {
        return this.asyncChunkLoads.enabled;
    }

    /**
     * Both flags must be true. With enabled false, generation counts as off even when
     * asyncChunkGeneration is true.
     */
    public boolean isAsyncChunkGeneration() {
        return this.asyncChunkLoads.enabled && this.asyncChunkLoads.asyncChunkGeneration;
    }

    public boolean isAsyncPathSearchingEnabled() {
        return this.asyncPathSearching.enabled;
    }

    /**
     * Shortcut that spares callers the enderPearl step and returns the same nested object.
     */
    public EnderPearl.TalibanPearl getTalibanPearl() {
        return this.enderPearl.getTalibanPearl();
    }

    /**
     * Sub-section for hit detection. It is off by default, and reach (default 3) and lagPingOffset
     * (default 100) are only read from here.
     */
    @API
    @ConfigurationElement
    public static class ServerSideHitDetection {

        @Comment("Should server side hit detection be enabled?")
        @Getter
        private boolean enabled = false;

        @Comment("How far can player reach to hit victims?")
        @Getter
        private float reach = 3;

        @Comment("The offset to rollback positions for ping difference")
        @Getter
        private int lagPingOffset = 100;

    }

    @API
    @ConfigurationElement
    public static class CannonOptimizations {

        @Comment({
                "Some complex cannons used by some players need some redstone blocks not to be destroyed when water flows over.",
                "This option makes some blocks (redstone, buttons etc...) resistant to water flow",
                "And unlocks many cannon possibilities for your players.",
                "Note: this do not offer performance boost to your server, this option just give more gameplay possibilities for cannoning."
        })
        @Getter
        private boolean isEssentialRedstoneWaterProof = false;

        @Comment({
                "This section allow you to edit how the merging system work",
                "The merging system destroys the TNT entities considered 'useless' according to the configurable options below.",
                "This will allow the server to have to manage fewer entities and therefore to handle with better performance the explosions on the server.",
                "Note that editing a lot the default (options) values can in some cases, cause the most complex cannons to malfunction."
        })
        @NestedComment
        @Getter
        private Merge merge = new Merge();

        @API
        @ConfigurationElement
        public static class Merge {

            @Getter
            private boolean enabled = true;

            @Getter
            private double maxTime = 1.15D;

            @Getter
            private double size = 0.15D;

        }

    }

    /**
     * Groups per-projectile settings. Snowball and Egg each hold their own copies of the fence
     * gate and tripwire flags, so changing one projectile's flag leaves the other's unchanged.
     */
    @ConfigurationElement
    @API
    public static class Projectiles {

        @Comment("Configuration about Snowball projectile")
        @NestedComment
        @Getter
        private Snowball snowball = new Snowball();

        @Comment("Configuration about Egg projectile")
        @NestedComment
        @Getter
        private Egg egg = new Egg();

        @ConfigurationElement
        @API
        public static class Snowball {

            @Comment("Should Snowball have to ability to go through an opening Fence Gate?")
            @Getter
            private boolean throughFenceGate = false;

            @Comment({
                    "Should Snowball have to ability to go through a Tripwire?",
                    "Note that a Tripwire is not a Tripwire Hook.",
                    "Tripwire is a string as block (string placed)."
            })
            @Getter
            private boolean throughTripwire = false;

        }

        @ConfigurationElement
        @API
        public static class Egg {

            @Comment("Should Egg have to ability to go through an opening Fence Gate?")
            @Getter
            private boolean throughFenceGate = false;

            @Comment({
                    "Should Egg have to ability to go through a Tripwire?",
                    "Note that a Tripwire is not a Tripwire Hook.",
                    "Tripwire is a string as block (string placed)."
            })
            @Getter
            private boolean throughTripwire = false;

            /**
             * Egg-only key. It defaults to false, and no other projectile section has an
             * equivalent.
             */
            @Comment("Should Egg hatching when throw?")
            @Getter
            private boolean hatching = false;

        }

    }

    /**
     * Ender pearl section. Besides its own pass-through flags, it nests two sub-sections: one read
     * through the outer getTalibanPearl shortcut, and one that postLoad copies into the
     * prohibited-block set.
     */
    @ConfigurationElement
    @API
    public static class EnderPearl {

        @Comment("Should Ender Pearl have to ability to go through an opening Fence Gate?")
        @Getter
        private boolean throughFenceGate = false;

        @Comment({
                "Should Ender Pearl have to ability to go through a Tripwire?",
                "Note that a Tripwire is not a Tripwire Hook.",
                "Tripwire is a string as block (string placed)."
        })
        @Getter
        private boolean throughTripwire = false;

        @Comment("Should Ender Pearl spawns Endermite?")
        @Getter
        private boolean spawnEndermite = false;

        @Comment({
                "Taliban Pearl is a kind of mechanism that you can pearl through blocks in certain situation ",
                "and move you to smooth position so you won't get stuck in blocks",
                "Example: https://www.youtube.com/watch?v=XX4-AzyxwTE"
        })
        @NestedComment
        @Getter
        private TalibanPearl talibanPearl = new TalibanPearl();

        @Comment({
                "The AntiGlitch system for Ender Pearls",
                "It will cache valid position every tick Ender Pearl move",
                "And use the last cached valid position for teleportation."
        })
        @NestedComment
        @Getter
        private AntiGlitch antiGlitch = new AntiGlitch();

        /**
         * Holds the anti-glitch options. Its prohibitedPearlBlocks list is the source that
         * postLoad copies into the outer pearlProhibitedPearlBlocks set.
         */
        @ConfigurationElement
        @API
        public static class AntiGlitch {

            @Comment("Should Anti-Glitch be enabled?")
            @Getter
            private boolean enabled = false;

            @Comment("Prevent Ender Pearl from Suffocating to blocks.")
            @Getter
            private boolean antiSuffocation = false;

            @Comment({
                    "If Pearl's current position is a part of prohibited pearl blocks",
                    "The position will not be determined as valid position."
            })
            @ElementType(Material.class)
            @Getter
            private List<Material> prohibitedPearlBlocks = Arrays.asList(
                    Material.FENCE,
                    Material.FENCE_GATE
            );

        }

        /**
         * Options read through getTalibanPearl on the outer class. Slabs and stairs have their own
         * flags, while any other allowed block must be listed in blockCanThrough.
         */
        @ConfigurationElement
        @API
        public static class TalibanPearl {

            @Comment("Should taliban pearl be enabled?")
            @Getter
            private boolean enabled = false;

            @Comment("Allow slabs to execute Taliban Pearl behaviour")
            @Getter
            private boolean slabCanThrough = true;

            @Comment("Allow stairs to execute Taliban Pearl behaviour")
            @Getter
            private boolean stairsCanThrough = true;

            /**
             * Defaults to ENCHANTMENT_TABLE and ENDER_PORTAL_FRAME in a fixed-size Arrays.asList
             * list. Unlike the anti-glitch list, this one is not copied into a set by postLoad.
             */
            @Comment("Other Block types that are allowed to execute Taliban Pearl behaviour")
            @ElementType(Material.class)
            @Getter
            private List<Material> blockCanThrough = Arrays.asList(
                    Material.ENCHANTMENT_TABLE,
                    Material.ENDER_PORTAL_FRAME
            );

            /**
             * Defaults to 0.05. It is stored as a double, and its use lies outside this class.
             */
            @Comment({
                    "This is a value to determine is Player attempting to perform taliban pearl",
                    "The higher the value is, the more straight the pearl should be shoot"
            })
            @Getter
            private double horizontalMotionTaliban = 0.05;

        }

    }

    /**
     * Async chunk section. Its enabled flag gates both outer accessors, and its
     * asyncChunkGeneration flag only matters when enabled is also true.
     */
    @ConfigurationElement
    @API
    public static class AsyncChunkTerrainGeneration {

        @Comment("Should enable Asynchronous Chunk Load/Terrain Generation?")
        @Getter
        private boolean enabled = true;

        @Comment("Should let Generation happen in Asynchronous?")
        @Getter
        private boolean asyncChunkGeneration = true;

        @Comment("Should separate threads for chunk per world?")
        @Getter
        private boolean chunkGeneratePerWorld = true;

        /**
         * A default of -1 makes postLoad replace this value with a count derived from the
         * processor count. A positive number from the file is kept as written.
         */
        @Comment("How much threads do you want for Chunk Loading?")
        @Getter
        private int chunkLoadThreads = -1;

        @Comment({
                "How much threads do you want for Chunk Generating?",
                "THIS OPTION IS VERY EXPERIMENTAL."
        })
        @Getter
        private int chunkGenerateThreads = 2;

        @Comment({
                "Should we include the process of lighting calculation within async chunk generation?",
                "This option will made chunk generation much more stable",
                "But at the same time it will slow down generation speed",
                "This option will not affect server performance"
        })
        @Getter
        private boolean includingLighting = true;

        /**
         * Counted in chunks around spawn, with a default of 8.
         */
        @Comment("The range in chunks around spawn to keep loaded")
        @Getter
        private int keepSpawnLoadedRange = 8;

        @Comment("Should wait for chunks to load on start or bukkit world creating?")
        @Getter
        private boolean waitForChunks = true;

    }

    /**
     * Path searching section read through isAsyncPathSearchingEnabled. The thread count defaults
     * to 2.
     */
    @ConfigurationElement
    @API
    public static class AsyncPathSearching {

        @Comment("Should enable Asynchronous Entity AI Path Searching?")
        @Getter
        private boolean enabled = true;

        @Comment("How much threads do you want for Path Searching?")
        @Getter
        private int pathSearchThreads = 2;

    }

    /**
     * Exposed through the hand-written getAsyncLightingUpdates accessor as well as the Lombok one.
     */
    @ConfigurationElement
    @API
    public static class AsyncLightingUpdate {

        /**
         * Has no initializer, so it starts as false by Java's boolean default, unlike the other
         * enabled flags here. Along with mobAI it is one of the two settings with a Lombok setter.
         */
        @Comment("Should enable async lighting updates?")
        @Getter
        @Setter
        private boolean enabled;

    }

    /**
     * Parallel entity tracking section. It is on by default with 4 tracker threads, and both
     * values are only read from here.
     */
    @ConfigurationElement
    @API
    public static class ParallelEntityTracking {

        @Comment("Should enable Parallel Entity Tracking?")
        @Getter
        private boolean enabled = true;

        @Comment("How much thread do you want for Entity Tracking?")
        @Getter
        private int entityTrackerThreads = 4;

    }

    /**
     * Limits for written books. The page cap defaults to 2560 and the per-page byte multiplier to
     * 0.98; how they are applied lies outside this class.
     */
    @ConfigurationElement
    @API
    public static class BookExploitPatch {

        @Comment("What's the maximum possible pages player can write?")
        @Getter
        private int maxBookPages = 2560;

        @Comment("The multiplier for amount of bytes allowed to write per page")
        @Getter
        private double maxBookTotalSizeMultiplier = 0.98;

    }

    /**
     * Chunk region compression choices. ZLIB is the field default, and postLoad warns on each of
     * the other three.
     */
    @API
    public enum CompressType {
        GZIP,
        ZLIB,
        ZSTD,
        NONE
    }

}
