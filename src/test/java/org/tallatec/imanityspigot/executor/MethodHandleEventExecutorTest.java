/*
 * Checks that MethodHandleEventExecutor, built for one event class and one listener method, calls
 * the method only with events of that class. It also checks that the method's own exception comes
 * out unchanged.
 */
package org.tallatec.imanityspigot.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.junit.Test;
import org.tallatec.imanityspigot.event.AsyncHeartbeatResponseEvent;
import org.tallatec.imanityspigot.event.PlayerPearlRefundEvent;

public class MethodHandleEventExecutorTest {

    /**
     * Public, since getMethod finds only public methods. It counts its calls, throws failure when
     * that is set, and otherwise cancels the event.
     */
    public static class PearlListener implements Listener {

        private int calls;
        private IOException failure;

        public void onRefund(PlayerPearlRefundEvent event) throws IOException {
            this.calls++;
            if (this.failure != null) {
                throw this.failure;
            }
            event.setCancelled(true);
        }

    }

    private static EventExecutor executor() throws NoSuchMethodException {
        return new MethodHandleEventExecutor(PlayerPearlRefundEvent.class, PearlListener.class.getMethod("onRefund", PlayerPearlRefundEvent.class));
    }

    @Test
    public void handsItsEventToTheListenerAndSkipsOthers() throws Exception {
        PearlListener listener = new PearlListener();
        PlayerPearlRefundEvent event = new PlayerPearlRefundEvent(null, null);

        // An event of another class is skipped without error and without a call.
        executor().execute(listener, new AsyncHeartbeatResponseEvent(null, 1, 2, 1));
        assertEquals(0, listener.calls);

        executor().execute(listener, event);
        assertEquals(1, listener.calls);
        assertTrue(event.isCancelled());
    }

    @Test
    public void letsTheListenersExceptionThroughAsThrown() throws Exception {
        PearlListener listener = new PearlListener();
        listener.failure = new IOException("disk full");
        try {
            executor().execute(listener, new PlayerPearlRefundEvent(null, null));
            // fail throws an AssertionError, which isn't an Exception, so the catch below doesn't
            // hide it.
            fail("the listener's exception was swallowed");
        } catch (Exception ex) {
            // The checked IOException arrives itself, not wrapped in an EventException.
            assertSame(listener.failure, ex);
        }
    }

}
