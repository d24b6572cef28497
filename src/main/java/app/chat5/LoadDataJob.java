/*
 * Starts an image load for one key from inside a coroutine. invoke creates a job bound to the
 * caller's continuation and runs it at once. The body calls the repository's loadImageData with
 * the key, null as the second argument, and the two callbacks. The job itself returns Unit, so the
 * caller learns the result only through onSuccess or onError.
 */
package app.chat5;


import app.model2.ImageKey;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDataJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $onError;
    public final Function1 $onSuccess;
    public final ImageKey $request;
    public final ImageRepository $repository;

    /**
     * The key comes first and the continuation third, ahead of the callbacks. create repeats that
     * order, so an added parameter must be placed the same way in both.
     */
    public LoadDataJob(ImageKey imageKey, ImageRepository imageRepository, Continuation continuation, Function1 onSuccess, Function1 onError) {
        super(2, continuation);
        this.$repository = imageRepository;
        this.$request = imageKey;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadDataJob(this.$request, this.$repository, continuation, this.$onSuccess, this.$onError);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadDataJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption is rethrown before any load starts.
        ResultKt.throwOnFailure(obj);
        // The second argument is always null here; the callbacks are passed through untouched.
        this.$repository.loadImageData(this.$request, null, this.$onSuccess, this.$onError);
        return Unit.INSTANCE;
    }
}
