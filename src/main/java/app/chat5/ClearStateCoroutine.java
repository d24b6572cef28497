/*
 * Wraps a DispatchLambda in a coroutine body so it can be launched in a scope. Each run calls the
 * lambda once with no arguments and completes with Unit.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.paging.DispatchLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ClearStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DispatchLambda state;

    public ClearStateCoroutine(DispatchLambda dispatchLambda, Continuation continuation) {
        super(2, continuation);
        this.state = dispatchLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(this.state, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, so in that case the lambda is
        // not called.
        ResultKt.throwOnFailure(obj);
        // Whatever the lambda returns is dropped.
        this.state.invoke();
        return Unit.INSTANCE;
    }
}
