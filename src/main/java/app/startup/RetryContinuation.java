/*
 * Holds the suspended state of LiveTrackingSyncHelper.syncTracking, the same method
 * PollContinuation resumes. On resumption it stores the result, sets the label's high bit and
 * re-enters with 0L and itself.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public long delayMillis;
    public final LiveTrackingSyncHelper this$0;
    public Object result;
    public int label;

    public RetryContinuation(LiveTrackingSyncHelper liveTrackingSyncHelper, ContinuationImpl continuation) {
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
