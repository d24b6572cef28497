/*
 * Holds the suspended state of submitPassingWithTracking, and on resumption calls that method
 * again with itself so it can continue where it stopped.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ClearContinuation extends ContinuationImpl {
    public Function1 clearSource;
    public final PassingSubmitter this$0;
    public Object result;
    public int label;

    public ClearContinuation(PassingSubmitter passingSubmitter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passingSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit so the re-entered call can tell this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitPassingWithTracking(null, this);
    }
}
