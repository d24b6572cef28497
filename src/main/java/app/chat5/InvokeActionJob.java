/*
 * Runs a single action on one ImageMeta from inside a coroutine. invoke creates a fresh job bound
 * to the caller's continuation and runs the body straight away. The body calls the action once
 * with the stored ImageMeta and returns Unit without suspending.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model2.ImageMeta;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeActionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<? super ImageMeta, Unit> $action;
    /**
     * The ImageMeta given to the action on each run.
     */
    public final ImageMeta $repository;

    public InvokeActionJob(Function1<? super ImageMeta, Unit> function1, ImageMeta imageMeta, Continuation continuation) {
        super(2, continuation);
        this.$action = function1;
        this.$repository = imageMeta;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each new job shares the same action and ImageMeta references; only the continuation
        // differs.
        return new InvokeActionJob(this.$action, this.$repository, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvokeActionJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, and the action never runs.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke(this.$repository);
        return Unit.INSTANCE;
    }
}
