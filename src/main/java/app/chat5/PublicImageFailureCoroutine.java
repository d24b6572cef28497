/*
 * Delivers a PUBLIC_IMAGE_ERROR ApiCallError to the onFailure callback in one coroutine step.
 * invoke builds a new instance with the same callback and the given continuation, then runs it
 * without suspending.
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

public final class PublicImageFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onFailure;

    public PublicImageFailureCoroutine(Function1 onFailure, Continuation completion) {
        super(2, completion);
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PublicImageFailureCoroutine(onFailure, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((PublicImageFailureCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Each run makes a fresh error object, so separate runs never hand over the same instance.
        onFailure.invoke(new ApiCallError(ClientErrorCode.PUBLIC_IMAGE_ERROR));
        return Unit.INSTANCE;
    }
}
