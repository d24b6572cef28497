/*
 * Reports a public image error to a callback from inside a coroutine. invoke makes a copy tied to
 * the caller's continuation and runs invokeSuspend. That method calls onError once with a new
 * ApiCallError carrying ClientErrorCode.PUBLIC_IMAGE_ERROR, then finishes with Unit.
 */
package app.chat5;

import app.api2.ClientErrorCode;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.failure.ApiCallError;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PublicImageErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onError;

    public PublicImageErrorCoroutine(Function1 onError, Continuation completion) {
        super(2, completion);
        this.onError = onError;
    }

    /**
     * Only the callback is carried over into the copy, and the first argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PublicImageErrorCoroutine(onError, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PublicImageErrorCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown again, and onError is then not called.
        ResultKt.throwOnFailure(result);
        onError.invoke(new ApiCallError(ClientErrorCode.PUBLIC_IMAGE_ERROR));
        return Unit.INSTANCE;
    }
}
