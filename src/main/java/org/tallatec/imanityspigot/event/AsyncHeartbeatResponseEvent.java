/*
 * Player event that is always created asynchronous, carrying the request time, response time and
 * ping of a heartbeat reply. Every instance shares one static handler list.
 */
package org.tallatec.imanityspigot.event;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.tallatec.imanityspigot.API;

@API
public class AsyncHeartbeatResponseEvent extends PlayerEvent {

    private static final HandlerList HANDLER_LIST = new HandlerList();

    private final long requestTime;
    private final long responseTime;
    private final long ping;

    public AsyncHeartbeatResponseEvent(Player who, long requestTime, long responseTime, long ping) {
        // Passing true marks the event async, so Bukkit requires it to be fired off the main
        // server thread.
        super(who, true);
        this.requestTime = requestTime;
        this.responseTime = responseTime;
        this.ping = ping;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    /**
     * Bukkit looks up this static method to register listeners for the event.
     */
    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public long getPing() {
        return ping;
    }

}
