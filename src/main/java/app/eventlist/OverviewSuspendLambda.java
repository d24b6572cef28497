/*
 * Holds three small coroutine lambdas in one class, chosen by the capacity field. Mode 0 pairs an
 * EventsOverview with a Profile, mode 1 turns a set of selected ids and a participant list into
 * SelectableItem entries, and any other mode pairs a list with RaceReplayLineGraphOptions. invoke
 * never works on the receiver itself: it builds a fresh instance with the same mode, stores its
 * two inputs in first and second, and calls invokeSuspend on that copy, which reads them back. No
 * branch suspends, so each returns its result directly.
 */
package app.eventlist;

import kotlin.coroutines.Continuation;
import app.race.SelectableItem;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.EventsOverview;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

public final class OverviewSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Inputs set by invoke on the fresh instance; invokeSuspend reads them, so they must be
     * assigned before it runs, and their types depend on the mode.
     */
    public Object first;
    public Object second;
    /**
     * Selects the branch in both invoke and invokeSuspend: 0, 1, or any other value for the
     * default.
     */
    public final int capacity;

    /**
     * arity goes to SuspendLambda; every call in invoke passes 3, matching invoke's three
     * parameters, the last of which is the continuation.
     */
    public OverviewSuspendLambda(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.capacity = mode;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (capacity) {
            case 0:
                {
                    EventsOverview overview = (EventsOverview) obj;
                    Profile profile = (Profile) obj2;
                    Continuation continuation = (Continuation) obj3;
                    // A new instance for each call means separate calls never overwrite each
                    // other's first and second.
                    OverviewSuspendLambda lambda = new OverviewSuspendLambda(3, continuation, 0);
                    lambda.first = overview;
                    lambda.second = profile;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    Set selectedIds = (Set) obj;
                    List participants = (List) obj2;
                    Continuation continuation = (Continuation) obj3;
                    OverviewSuspendLambda lambda = new OverviewSuspendLambda(3, continuation, 1);
                    lambda.first = selectedIds;
                    lambda.second = participants;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    List list = (List) obj;
                    RaceReplayLineGraphOptions options = (RaceReplayLineGraphOptions) obj2;
                    Continuation continuation = (Continuation) obj3;
                    OverviewSuspendLambda lambda = new OverviewSuspendLambda(3, continuation, 2);
                    lambda.first = list;
                    lambda.second = options;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (capacity) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resume value is a failed Result; invoke always passes Unit,
                    // so on that path it passes through.
                    ResultKt.throwOnFailure(obj);
                    EventsOverview overview = (EventsOverview) this.first;
                    Profile profile = (Profile) this.second;
                    // Returns both inputs unchanged as a Pair.
                    return new Pair(overview, profile);
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Set selectedIds = (Set) this.first;
                    Iterable participants = (List) this.second;
                    // Presized to the participant count when participants is a Collection, else to
                    // 10; the result has one item per participant, in the same order.
                    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(participants, 10));
                    // Marks each participant as selected when its id is in the set.
                    for (Participant participant : (Iterable<Participant>) participants) {
                        // The id set is scanned linearly for every participant, so the cost grows
                        // with ids times participants, and each id must be a Number.
                        Iterable ids = (Iterable) selectedIds;
                        boolean isCollection = ids instanceof Collection;
                        boolean selected = false;
                        search: {
                            // An empty collection skips the scan and leaves selected false;
                            // otherwise ids are read until one's long value equals the participant
                            // id, e.g. ids {3, 7} and participant 7 stop at the second element.
                            if (!isCollection || !((Collection) ids).isEmpty()) {
                                Iterator iterator = ids.iterator();
                                do {
                                    // Running out of ids breaks out of the labelled block,
                                    // skipping the assignment, so selected stays false.
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                } while (((Number) iterator.next()).longValue() != participant.getId());
                                selected = true;
                            }
                        }
                        items.add(new SelectableItem(participant, selected));
                    }
                    return items;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list = (List) this.first;
                    RaceReplayLineGraphOptions options = (RaceReplayLineGraphOptions) this.second;
                    // Returns the list and options unchanged as a Pair.
                    return new Pair(list, options);
                }
        }
    }
}
