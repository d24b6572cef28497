/*
 * Continuation for a suspending Task method: it records the resumed result, flags the label and
 * re-enters run with itself, so the state machine continues.
 */
package coroutines;

import billing.BillingState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public BillingState state;
    public Object result;
    public int label;
    public final Task this$0;

    public TaskContinuation(final Task $receiver, final Continuation completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so run reuses this object instead of allocating
        // a new continuation.
        this.label |= 0x80000000;

        // Resume the suspending function with this continuation
        return this.this$0.run(this);
    }
}
