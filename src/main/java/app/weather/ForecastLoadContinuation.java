package app.weather;

import app.flow.SportsDataMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Continuation for a suspended call to SportsDataMapper.invoke; resuming stores the result,
 * marks the state and calls it again.
 */
public final class ForecastLoadContinuation extends ContinuationImpl {
    public final SportsDataMapper source;

    public int state;

    public Object result;

    public ForecastLoadContinuation(SportsDataMapper source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so invoke continues from the stored state instead
        // of starting over.
        state |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; invoke reads everything from this continuation.
        return source.emit(null, this);
    }
}
