/*
 * Calls refresh on a captured SwitchLambda from inside a coroutine. invoke creates a copy bound to
 * the given continuation and runs invokeSuspend, which refreshes once and returns Unit with no
 * suspension point.
 */
package app.chat5;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.dispatch8.SwitchLambda;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwitchLambda refresher;

    public RefreshCoroutine(SwitchLambda refresher, Continuation completion) {
        super(2, completion);
        this.refresher = refresher;
    }

    /**
     * The new instance shares the same refresher object, so every run refreshes the same target.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshCoroutine(refresher, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result stops the run before refresh is called.
        ResultKt.throwOnFailure(result);
        refresher.refresh();
        return Unit.INSTANCE;
    }
}
