/*
 * Coroutine body that reads the participant currently held by RankingViewModel and returns its
 * progress measured from its start, or null when no participant is set. It runs straight through
 * without suspending.
 */
package app.chart;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class ParticipantCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ RankingViewModel this$0;

    public ParticipantCoroutine(RankingViewModel rankingViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = rankingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same view model.
        return new ParticipantCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParticipantCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any work is done.
        ResultKt.throwOnFailure(obj);
        Participant participant = (Participant) this.this$0.getParticipant().getValue();
        // A null participant short-circuits to null instead of calling calculateProgress.
        if (participant != null) {
            return participant.calculateProgress(participant.getStart());
        }
        return null;
    }
}
