// Stand-in for the Bukkit API of the Minecraft server, which is not rebuilt here: only what this project calls.
package org.bukkit.event;

public abstract class Event {

    public Event() {
        this(false);
    }

    /**
     * @param isAsync whether the event is fired off the main thread; the stand-in has no scheduler to tell it to
     */
    public Event(boolean isAsync) {
    }

    public abstract HandlerList getHandlers();
}
