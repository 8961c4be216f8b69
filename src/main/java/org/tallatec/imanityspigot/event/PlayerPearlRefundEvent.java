/*
 * Synchronous, cancellable player event carrying the ender pearl involved in a refund; listeners
 * can veto it through setCancelled.
 */
package org.tallatec.imanityspigot.event;

import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.tallatec.imanityspigot.API;

@API
public class PlayerPearlRefundEvent extends PlayerEvent implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    private final EnderPearl enderPearl;
    /**
     * Starts false, so the event counts as allowed unless a listener cancels it.
     */
    private boolean cancelled;

    public PlayerPearlRefundEvent(Player player, EnderPearl enderPearl) {
        // The one-argument constructor leaves the event synchronous, so it is fired on the main
        // thread.
        super(player);
        this.enderPearl = enderPearl;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public EnderPearl getEnderPearl() {
        return enderPearl;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

}
