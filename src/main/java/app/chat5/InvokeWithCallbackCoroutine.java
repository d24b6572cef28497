/*
 * Wraps one call of a ChannelActions handler with a Chat argument as a coroutine body. invoke
 * builds a fresh copy bound to the given continuation and runs invokeSuspend at once. That method
 * passes the captured chat to the action and completes with Unit without suspending.
 */
package app.chat5;

import app.channel.ChannelActions;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.model2.Chat;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class InvokeWithCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelActions action;
    public final Chat argument;

    public InvokeWithCallbackCoroutine(ChannelActions action, Chat argument, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.argument = argument;
    }

    /**
     * Ignores its first argument, so copies differ only in the completion they carry.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvokeWithCallbackCoroutine(action, argument, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvokeWithCallbackCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so the action is skipped in that case.
        ResultKt.throwOnFailure(result);
        action.invoke(argument);
        return Unit.INSTANCE;
    }
}
