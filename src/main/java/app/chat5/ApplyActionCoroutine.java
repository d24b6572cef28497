/*
 * Runs one channel action against one public image as a coroutine body. create rebinds the
 * captured action and image to a new continuation, invoke builds that copy and runs it, and
 * invokeSuspend makes a single call and returns Unit without suspending.
 */
package app.chat5;

import app.channel.ChannelActions;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.PublicImage;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ApplyActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelActions action;
    public final PublicImage target;

    public ApplyActionCoroutine(ChannelActions action, PublicImage target, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyActionCoroutine(this.action, this.target, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke works on a fresh instance, so the copies share the captured action and image
        // but hold no other state between runs.
        return ((ApplyActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.action.invoke(this.target);
        return Unit.INSTANCE;
    }
}
