/*
 * Persists one full survey, with everything it holds, through the SurveyService's surveyDao,
 * inside a coroutine body that completes in one step.
 */
package app.chat5;

import app.chat3.SurveyFull;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyService holder;
    public final SurveyFull collection;

    /**
     * The constructor takes the survey before the service, the reverse of the field order, and
     * create keeps that order when it rebinds to a new continuation.
     */
    public SaveMessageCoroutine(SurveyFull surveyFull, SurveyService surveyService, Continuation continuation) {
        super(2, continuation);
        this.holder = surveyService;
        this.collection = surveyFull;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveMessageCoroutine(this.collection, this.holder, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO is reached directly, so SurveyService's own methods are bypassed.
        this.holder.surveyDao.saveSurveyFull(this.collection);
        return Unit.INSTANCE;
    }
}
