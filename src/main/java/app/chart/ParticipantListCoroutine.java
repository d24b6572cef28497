/*
 * Three coroutine bodies that each take an optional selected participant and a participant list.
 * Each builds a new list with the selected participant first, followed by the list entries that
 * survive a filter. The selector picks the filter: 0 uses ParticipantGenderFilterAction, 1 uses
 * ParticipantStartFilterAction, and any other value uses ParticipantPositionFilterAction. invoke
 * creates a fresh instance per call, stores both inputs and runs the body at once. The body never
 * suspends, so the built list is returned directly.
 */
package app.chart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import ui.participant.during.ParticipantGenderFilterAction;
import ui.participant.during.ParticipantPositionFilterAction;
import ui.participant.during.ParticipantStartFilterAction;

import kotlin.jvm.functions.Function3;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

public final class ParticipantListCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets these before invokeSuspend reads them. Each call gets its own instance, so these
     * fields are never shared between calls.
     */
    public Participant participant;
    public List participants;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ParticipantListCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The new instance keeps the current selector so the same filter runs, and the third
        // argument is the continuation.
        switch (this.$r8$classId) {
            case 0:
                ParticipantListCoroutine participantListCoroutine = new ParticipantListCoroutine(3, (Continuation) obj3, 0);
                participantListCoroutine.participant = (Participant) obj;
                participantListCoroutine.participants = (List) obj2;
                return participantListCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                ParticipantListCoroutine participantListCoroutine2 = new ParticipantListCoroutine(3, (Continuation) obj3, 1);
                participantListCoroutine2.participant = (Participant) obj;
                participantListCoroutine2.participants = (List) obj2;
                return participantListCoroutine2.invokeSuspend(Unit.INSTANCE);
            default:
                ParticipantListCoroutine participantListCoroutine3 = new ParticipantListCoroutine(3, (Continuation) obj3, 2);
                participantListCoroutine3.participant = (Participant) obj;
                participantListCoroutine3.participants = (List) obj2;
                return participantListCoroutine3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.$r8$classId) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Participant participant = this.participant;
                List participants = this.participants;
                // Builds into a Kotlin list builder, so the returned list is read-only after
                // build.
                List builder = CollectionsKt.createListBuilder();
                // When no participant is selected, nothing is prepended and the result is just the
                // filtered list.
                if (participant != null) {
                    builder.add(participant);
                }
                // Works on a mutable copy so removeIf leaves the caller's list untouched.
                ArrayList others = (ArrayList) CollectionsKt.toMutableList((Collection) participants);
                // removeIf drops every entry for which the filter action returns true, with the
                // selected participant (possibly null) as its reference. For example, with
                // selected P, list [A, B, C] and the filter true only for B, the result is [P, A,
                // C]. The list is not de-duplicated, so if P is also in the list and the filter
                // keeps it, P appears twice.
                others.removeIf(item -> (Boolean) new ParticipantGenderFilterAction(participant).invoke(item));
                builder.addAll(others);
                return CollectionsKt.build(builder);
            case 1:
                ResultKt.throwOnFailure(obj);
                Participant participant2 = this.participant;
                List participants2 = this.participants;
                List builder2 = CollectionsKt.createListBuilder();
                if (participant2 != null) {
                    builder2.add(participant2);
                }
                ArrayList others2 = (ArrayList) CollectionsKt.toMutableList((Collection) participants2);
                // Same steps as selector 0, with ParticipantStartFilterAction deciding removal.
                others2.removeIf(item -> (Boolean) new ParticipantStartFilterAction(participant2).invoke(item));
                builder2.addAll(others2);
                return CollectionsKt.build(builder2);
            default:
                ResultKt.throwOnFailure(obj);
                Participant participant3 = this.participant;
                List participants3 = this.participants;
                List builder3 = CollectionsKt.createListBuilder();
                if (participant3 != null) {
                    builder3.add(participant3);
                }
                ArrayList others3 = (ArrayList) CollectionsKt.toMutableList((Collection) participants3);
                // Same steps again, with ParticipantPositionFilterAction deciding removal.
                others3.removeIf(item -> (Boolean) new ParticipantPositionFilterAction(participant3).invoke(item));
                builder3.addAll(others3);
                return CollectionsKt.build(builder3);
        }
    }
}
