/*
 * Exercises the configuration and event layers from a plain main method. It reads global settings,
 * async light and heartbeat settings, and per-world settings and biome regions for each world
 * named on the command line. It then routes a pearl refund event through a method-handle executor
 * to a listener, printing every value to standard output.
 */
package org.tallatec.imanityspigot.example;

import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.tallatec.imanityspigot.config.AsyncFastLightConfig;
import org.tallatec.imanityspigot.config.AsyncHeartbeatConfig;
import org.tallatec.imanityspigot.config.TallatecSpigotConfig;
import org.tallatec.imanityspigot.config.TallatecSpigotWorldConfig;
import org.tallatec.imanityspigot.config.region.WorldRegion;
import org.tallatec.imanityspigot.config.region.convert.WorldRegionModificationBiome;
import org.tallatec.imanityspigot.event.PlayerPearlRefundEvent;
import org.tallatec.imanityspigot.executor.MethodHandleEventExecutor;

/**
 * Does the server's part, which is not rebuilt here: loads the configurations from tallatec/ in the folder it is
 * started in (one world config per argument), prints the settings in force, and fires a pearl refund at a listener.
 */
public final class ServerExample {

    /**
     * Arguments are world names; with none, the world loop is skipped and only global settings and
     * the event are shown.
     */
    public static void main(String[] args) throws Exception {
        TallatecSpigotConfig config = new TallatecSpigotConfig();
        System.out.println("durabilityMultiplier: " + config.getDurabilityMultiplier());
        System.out.println("chunkLoadThreads: " + config.getAsyncChunkLoads().getChunkLoadThreads());
        System.out.println("compressType: " + config.getCompressType());
        System.out.println("prohibited pearl blocks: " + config.getPearlProhibitedPearlBlocks());

        AsyncFastLightConfig fastLight = new AsyncFastLightConfig();
        AsyncHeartbeatConfig heartbeat = new AsyncHeartbeatConfig();
        // Only the heartbeat config is loaded and saved before its values are read; the other two
        // are read as constructed.
        heartbeat.loadAndSave();
        System.out.println("async fast light enabled: " + fastLight.isEnabled());
        System.out.println("async heartbeat enabled: " + heartbeat.isEnabled() + ", frequency: " + heartbeat.getFrequency() + " ticks");

        for (String worldName : args) {
            TallatecSpigotWorldConfig world = new TallatecSpigotWorldConfig(worldName);
            // Loaded and saved before the getters below read it.
            world.loadAndSave();
            System.out.println(worldName + " item merge ranges: " + world.getItemMergeRange());
            // Only regions carrying a biome modification are listed, and getModificationByType
            // then fetches that same modification type from each.
            for (WorldRegion region : world.getRegionByModificationType(WorldRegionModificationBiome.class)) {
                System.out.println(worldName + " region at x " + region.getX() + ", z " + region.getZ() + ", range " + region.getRange()
                        + ": biome " + region.getModificationByType(WorldRegionModificationBiome.class).getBiome());
            }
        }

        // The executor is bound to the event class and the listener's public method found by
        // reflection; getMethod throws NoSuchMethodException if the name or parameter type
        // changes.
        EventExecutor executor = new MethodHandleEventExecutor(PlayerPearlRefundEvent.class,
                PearlListener.class.getMethod("onPearlRefund", PlayerPearlRefundEvent.class));
        // Empty anonymous classes fill the constructor's player and pearl parameters.
        PlayerPearlRefundEvent event = new PlayerPearlRefundEvent(new Player() { }, new EnderPearl() { });
        executor.execute(new PearlListener(), event);
        // The listener sets cancelled to true, so true here shows the executor invoked it.
        System.out.println("pearl refund cancelled by the listener: " + event.isCancelled());
    }

    /**
     * A plugin's listener that takes away pearl refunds.
     */
    public static class PearlListener implements Listener {

        public void onPearlRefund(PlayerPearlRefundEvent event) {
            event.setCancelled(true);
        }

    }

}
