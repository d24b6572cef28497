/*
 * Holds the suspended state of LiveTrackingSyncHelper.syncTracking. Resumption calls it again with
 * 0L and itself, while delayMillis carries a delay value across the suspension.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public long delayMillis;
    public final LiveTrackingSyncHelper this$0;
    public Object result;
    public int label;

    public PollContinuation(LiveTrackingSyncHelper liveTrackingSyncHelper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liveTrackingSyncHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncTracking(0L, this);
    }
}
