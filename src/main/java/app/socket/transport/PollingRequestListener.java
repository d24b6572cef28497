/*
 * Multiplexes listener behaviours on kind. Kind 1 re-emits the first argument synchronously as a
 * requestHeaders event on the owning PollingTransport. Kinds 0, 2, 3 and any other value each wrap
 * this listener and the args in a runnable run through Scheduler.exec, with differing runnable
 * types and codes.
 */
package app.socket.transport;

import app.dispatch5.TaskRunnable;
import app.emitter.EventListener;
import app.socket.thread.Scheduler;

public final class PollingRequestListener implements EventListener {
    public final int kind;
    public final PollingTransport transport;

    /**
     * The argument order is transport first, then kind.
     */
    public PollingRequestListener(PollingTransport pollingTransport, int i) {
        this.kind = i;
        this.transport = pollingTransport;
    }

    @Override
    public final void call(Object... args) {
        switch (this.kind) {
            case 0:
                // PollingTransport.createRequest registers kind 0 for responseHeaders.
                Scheduler.exec(new com.google.common.util.concurrent.d_2(11, this, args, false));
                return;
            case 1:
                // Only args[0] is forwarded, so an empty args array throws
                // ArrayIndexOutOfBoundsException.
                Object[] forwardedArgs = {args[0]};
                this.transport.emit("requestHeaders", forwardedArgs);
                return;
            case 2:
                Scheduler.exec(new TaskRunnable(14, this, args, false));
                return;
            case 3:
                Scheduler.exec(new com.google.common.util.concurrent.d_2(12, this, args, false));
                return;
            default:
                Scheduler.exec(new TaskRunnable(15, this, args, false));
                return;
        }
    }
}
