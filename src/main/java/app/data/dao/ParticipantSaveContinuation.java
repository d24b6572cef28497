/*
 * Keeps the suspended state of ParticipantDaoUpdatesKt.processParticipant between resumptions: the
 * DAO, the participant and the last result. On resume, invokeSuspend stores the value, sets the
 * sign bit of label and re-enters that function with this continuation.
 */
package app.data.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantSaveContinuation extends ContinuationImpl {
    public ParticipantDao repository;
    public Object result;
    public int label;
    public Participant participant;
    
    public ParticipantSaveContinuation(Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ParticipantDaoUpdatesKt.processParticipant(null, null, this);
    }
}
