/*
 * Applies a one-argument function to a captured ImageMeta inside a coroutine body, so a caller can
 * run image-metadata work in a launched scope. Each run makes one call and completes with Unit.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.ImageMeta;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RunActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final ImageMeta item;

    public RunActionCoroutine(Function1 function1, ImageMeta imageMeta, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.item = imageMeta;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionCoroutine(this.action, this.item, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RunActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The function's result is dropped. The function must accept an ImageMeta, because the
        // item goes through the raw Function1 with no type check here, and an exception it throws
        // fails the coroutine.
        this.action.invoke(this.item);
        return Unit.INSTANCE;
    }
}
