package app.chat5;

import kotlinx.coroutines.CoroutineScope;
import app.api2.ClientErrorCode;
import kotlin.coroutines.Continuation;
import app.failure.ApiCallError;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * This suspend lambda never suspends. One pass of invokeSuspend reports an ApiCallError with
 * QUEUE_ITEM_SURVEY_NOT_FOUND to target and finishes with Unit.
 */
public final class SurveyNotFoundEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QueueCallback target;

    public SurveyNotFoundEmitter(QueueCallback target, Continuation completion) {
        super(2, completion);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SurveyNotFoundEmitter(target, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh copy through create and runs that copy, so no state is
        // carried over from an earlier call.
        return ((SurveyNotFoundEmitter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown here and target is never called.
        ResultKt.throwOnFailure(result);
        target.invoke(new ApiCallError(ClientErrorCode.QUEUE_ITEM_SURVEY_NOT_FOUND));
        return Unit.INSTANCE;
    }
}
