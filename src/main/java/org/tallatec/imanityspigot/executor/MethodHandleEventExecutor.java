/*
 * Event executor that calls a listener method through a MethodHandle, either given directly or
 * built from a reflected Method. Before each call it checks that the event is an instance of the
 * configured class, so events of other types are skipped.
 */
package org.tallatec.imanityspigot.executor;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import lombok.NonNull;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.tallatec.imanityspigot.API;
import org.tallatec.imanityspigot.util.SneakyThrow;

@API
public class MethodHandleEventExecutor implements EventExecutor {

    private final Class<? extends Event> eventClass;

    private final MethodHandle handle;

    public MethodHandleEventExecutor(@NonNull Class<? extends Event> eventClass, @NonNull MethodHandle handle) {
        this.eventClass = eventClass;
        this.handle = handle;
    }

    public MethodHandleEventExecutor(@NonNull Class<? extends Event> eventClass, @NonNull Method m) {
        this.eventClass = eventClass;

        try {
            // The method is made accessible before unreflecting, so non-public listener methods
            // work; an access failure becomes an AssertionError.
            m.setAccessible(true);
            this.handle = MethodHandles.lookup().unreflect(m);
        } catch (IllegalAccessException ex) {
            throw new AssertionError("Unable to set accessible", ex);
        }
    }

    @Override
    public void execute(@NonNull Listener listener, @NonNull Event event) throws EventException {
        // isInstance also accepts subclasses of eventClass, while unrelated events return without
        // any call.
        if (!this.eventClass.isInstance(event)) {
            return;
        }

        try {
            // The handle must accept the listener as receiver and the event as its argument, in
            // that order.
            this.handle.invoke(listener, event);
        } catch (Throwable t) {
            // Any throwable is rethrown as it is, not wrapped in an EventException.
            SneakyThrow.sneaky(t);
        }
    }

}
