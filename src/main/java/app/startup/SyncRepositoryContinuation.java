/*
 * Holds the suspended state of StartupStateResolver.resolveStartupEvent. On resumption it records
 * the result, sets the label's high bit and re-enters with 0L and itself, while settingsFlow and
 * delayMillis carry values across the suspension.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.data.network.Resource;

public final class SyncRepositoryContinuation extends ContinuationImpl {
    public long delayMillis;
    public final StartupStateResolver this$0;
    public Resource settingsFlow;
    public Object result;
    public int label;

    public SyncRepositoryContinuation(StartupStateResolver startupStateResolver, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = startupStateResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveStartupEvent(0L, this);
    }
}
