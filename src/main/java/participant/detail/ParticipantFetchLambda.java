/*
 * Suspend lambda that reads the view model's current participant and returns its progress measured
 * from its start value. If no participant is loaded it returns null. create binds a new instance
 * to the given continuation, and invoke runs it at once and returns whatever invokeSuspend gives.
 */
package participant.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParticipantDetailViewModel this$0;

    public ParticipantFetchLambda(ParticipantDetailViewModel participantDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = participantDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParticipantFetchLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike invoke in ParticipantCollectLambda, the result of invokeSuspend is passed back,
        // so callers get the progress or null.
        return ((ParticipantFetchLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries an exception, it is rethrown before the participant is
        // read.
        kotlin.ResultKt.throwOnFailure(result);
        // Reads the current value once; later updates are not seen by this call.
        Participant participant = (Participant) this.this$0.getParticipantLiveData().getValue();
        if (participant == null) {
            return null;
        }
        // The participant's own start is handed back into calculateProgress.
        return participant.calculateProgress(participant.getStart());
    }
}
