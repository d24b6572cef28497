package app.weather;

import app.flow.SportsDataMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Continuation for a suspended call to SportsDataMapper.invoke; resuming stores the result,
 * marks the state and calls it again.
 */
public final class ForecastFetchContinuation extends ContinuationImpl {
    public final SportsDataMapper source;

    public int state;

    public Object result;

    public ForecastFetchContinuation(SportsDataMapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells invoke that this continuation is being resumed, so it reads
        // the stored result instead of starting a new call.
        state |= Integer.MIN_VALUE;
        // The first argument is null because invoke finds its state in this continuation.
        return source.emit(null, this);
    }
}
