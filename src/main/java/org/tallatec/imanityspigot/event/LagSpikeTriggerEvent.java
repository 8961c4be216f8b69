/*
 * Asynchronous server event reporting a lag spike: a timestamp, a full-server total and the log
 * entries behind it.
 */
package org.tallatec.imanityspigot.event;

import java.util.List;

import org.bukkit.event.HandlerList;
import org.bukkit.event.server.ServerEvent;
import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.lagspikelogger.LogEntry;

@API
public class LagSpikeTriggerEvent extends ServerEvent {

    private static final HandlerList HANDLERS = new HandlerList();

    private final long timestamp;
    private final long fullServerTotal;
    private final List<LogEntry> entries;
    
    public LagSpikeTriggerEvent(long timestamp, long fullServerTotal, List<LogEntry> entries) {
        // True marks the event async, so it must be fired off the main thread.
        super(true);
        this.timestamp = timestamp;
        this.fullServerTotal = fullServerTotal;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getEntries.
        this.entries = entries;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getFullServerTotal() {
        return fullServerTotal;
    }

    public List<LogEntry> getEntries() {
        return entries;
    }

    /**
     * Static accessor that Bukkit requires in order to register listeners for this event type.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

}
