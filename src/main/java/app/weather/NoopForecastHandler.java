package app.weather;

import app.flow.SuspendTransform;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/*
 * A SuspendTransform that ignores its value and returns Unit.
 */
public final class NoopForecastHandler implements SuspendTransform {
    public static final NoopForecastHandler INSTANCE = new NoopForecastHandler();

    @Override
    public final Object invoke(Object param, Continuation completion) {
        Unit unit = (Unit) param;
        return Unit.INSTANCE;
    }
}
