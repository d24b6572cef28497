/*
 * Resumption state for SportsDataMapper.emit; invokeSuspend records the incoming result, marks the
 * label with its sign bit and re-enters emit, so emit continues where it suspended.
 */
package app.replay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.flow.SportsDataMapper;

public final class ReplayFlowContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final SportsDataMapper collector;

    public ReplayFlowContinuationE(SportsDataMapper sportsDataMapper, Continuation continuation) {
        super(continuation);
        this.collector = sportsDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
