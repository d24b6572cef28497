/*
 * Holds the suspended state of a ReplayRepository suspending method that walks participants into a
 * collection, so the method can pause and resume where it stopped. The fields keep the iterator,
 * current participant and collections across a suspension, and invokeSuspend re-enters owner.g
 * with this object.
 */
package app.compare;

import java.util.Collection;
import java.util.Iterator;

import app.replay.ReplayRepository;
import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ReplayRepository owner;
    public Dd.j_2 collector;
    public Collection destination;
    public Iterator iterator;
    public Participant participant;
    public Collection items;
    public Object result;
    public int label;

    public ParticipantLoopContinuation(ReplayRepository function, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = function;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method it is resuming from this
        // object rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(null, this);
    }
}
