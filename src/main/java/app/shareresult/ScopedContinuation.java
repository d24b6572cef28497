/*
 * Continuation for a suspending emit on SportsDataMapper. When resumed, it stores the result, sets
 * the high bit of its label and calls collector.emit again, passing itself as the continuation.
 */
package app.shareresult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.SportsDataMapper;

public final class ScopedContinuation extends ContinuationImpl {

    /**
     * Holds the value or failure this continuation was last resumed with.
     */
    public Object result;

    public int label;

    public final SportsDataMapper collector;

    public ScopedContinuation(
            SportsDataMapper collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the collector.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
