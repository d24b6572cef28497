/*
 * Keeps the suspended state of ParticipantDaoUpdatesKt.notifyParticipants between resumptions: the
 * DAO, an iterator and the last result. On resume, invokeSuspend stores the value, sets the sign
 * bit of label and re-enters that function with this continuation.
 */
package app.data.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class ParticipantIteratorContinuation extends ContinuationImpl {

    public ParticipantDao repository;
    public Object result;
    public int label;
    public Iterator iterator;

    public ParticipantIteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ParticipantDaoUpdatesKt.notifyParticipants(null, null, this);
    }
}
