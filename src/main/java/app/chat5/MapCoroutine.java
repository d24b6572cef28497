/*
 * Runs a MapCallback against a captured HashMap inside a coroutine. invoke creates a new instance
 * carrying the same callback and map plus the caller's continuation, then invokeSuspend hands the
 * map to the callback in one step and returns Unit.
 */
package app.chat5;

import java.util.HashMap;

import app.callback.MapCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapCallback source;
    public final HashMap values;

    public MapCoroutine(MapCallback source, HashMap values, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.values = values;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MapCoroutine(source, values, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return ((MapCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The same map object captured at construction is what the callback receives.
        source.invoke(values);
        return Unit.INSTANCE;
    }
}
