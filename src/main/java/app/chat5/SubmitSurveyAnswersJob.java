/*
 * Sends a batch of survey answers through the survey service's API facade from inside a coroutine.
 * invoke creates a job bound to the caller's continuation and runs it at once. The body makes one
 * addSurveyAnswers call with the client id, the answer list, a newly built SubmitSurveyRequest and
 * the queue callback, then returns Unit without suspending. The stored SubmitSurveyRequest is not
 * sent directly; it is only one of the inputs to the new request.
 */
package app.chat5;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chat3.SurveyFull;
import app.dispatch.SubmitSurveyRequest;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitSurveyAnswersJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final QueueCallback $callback;
    public final ArrayList $items;
    public final SurveyFull $request;
    public final SubmitSurveyRequest $survey;
    public final long $userClientId;
    /**
     * The service whose surveyApiFacade makes the call; it is also passed into the new request.
     */
    public final SurveyService this$0;

    public SubmitSurveyAnswersJob(SurveyService surveyService, long userClientId, ArrayList arrayList, QueueCallback queueCallback, SurveyFull surveyFull, SubmitSurveyRequest submitSurveyRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = surveyService;
        this.$userClientId = userClientId;
        this.$items = arrayList;
        this.$callback = queueCallback;
        this.$request = surveyFull;
        this.$survey = submitSurveyRequest;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // All six captured values are copied by reference into the new job.
        return new SubmitSurveyAnswersJob(this.this$0, this.$userClientId, this.$items, this.$callback, this.$request, this.$survey, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SubmitSurveyAnswersJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On a failed resumption this throws and no answers are sent.
        ResultKt.throwOnFailure(obj);
        // The new request is built from the SurveyFull, the service and the stored request, with
        // the constant 15 as its last argument. Only this new object reaches the facade, not
        // $survey itself.
        this.this$0.surveyApiFacade.addSurveyAnswers(this.$userClientId, this.$items, new SubmitSurveyRequest(this.$request, this.this$0, this.$survey, 15), this.$callback);
        return Unit.INSTANCE;
    }
}
