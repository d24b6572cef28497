/*
 * Holds the suspended state of PassingSubmitter.submitPassing. On resumption it calls that method
 * with null and itself, so refreshSource and delayMillis hold the values that survive the
 * suspension.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class RefreshContinuation extends ContinuationImpl {
    public long delayMillis;
    public Function1 refreshSource;
    public final PassingSubmitter this$0;
    public Object result;
    public int label;

    public RefreshContinuation(PassingSubmitter passingSubmitter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passingSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitPassing(null, this);
    }
}
