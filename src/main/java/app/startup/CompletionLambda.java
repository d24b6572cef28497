/*
 * A one-argument suspend function that finishes at once: it rethrows a failed result and otherwise
 * yields Unit.
 */
package app.startup;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CompletionLambda extends SuspendLambda implements Function1<Object, Object> {
    public CompletionLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new CompletionLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invocation builds a fresh instance for the given continuation and runs its body
        // with Unit, which is never a failure, so throwOnFailure does not throw on this path.
        CompletionLambda completionLambda = (CompletionLambda) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        completionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
