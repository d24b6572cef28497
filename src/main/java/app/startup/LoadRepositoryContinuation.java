/*
 * Holds the suspended state of StartupStateResolver.resolveFromPagedCollection. On resumption it
 * stores the result, flags the label's high bit and calls that method again with itself.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRepositoryContinuation extends ContinuationImpl {
    public final StartupStateResolver this$0;
    public Object result;
    public int label;

    public LoadRepositoryContinuation(StartupStateResolver startupStateResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = startupStateResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveFromPagedCollection(this);
    }
}
