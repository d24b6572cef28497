/*
 * Continuation for SportsDataMapper's suspending emit. On resume it stores the result, sets
 * label's sign bit and calls emit again with a null value and itself, so emit continues from its
 * saved label.
 */
package participant.detail;

import app.flow.SportsDataMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParticipantSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SportsDataMapper this$0;

    public ParticipantSuspendContinuation(SportsDataMapper participantScope, Continuation continuation) {
        super(continuation);
        this.this$0 = participantScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
