/*
 * Continuation for SportsDataMapper.emit that stores the resumed result and state, then calls emit
 * again with itself so emit can continue from where it suspended.
 */
package app.chart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.flow.SportsDataMapper;

public final class CompareFlowContinuation extends ContinuationImpl {
    /**
     * Holds the value or failure delivered on resume, for emit to read.
     */
    public Object result;
    public int state;
    public final SportsDataMapper this$0;

    public CompareFlowContinuation(SportsDataMapper sportsDataMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = sportsDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
