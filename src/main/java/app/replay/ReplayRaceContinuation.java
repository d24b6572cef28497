/*
 * Resumption frame for ReplayRepository.emit, keeping the downstream FlowCollector and item list
 * alive across suspension along with the last result and label. invokeSuspend sets the label's
 * sign bit so emit resumes with this frame.
 */
package app.replay;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.repository.ReplayRepository;

public final class ReplayRaceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector downstream;
    public List items;
    public final ReplayRepository repository;

    public ReplayRaceContinuation(ReplayRepository replayRepository, Continuation continuation) {
        super(continuation);
        this.repository = replayRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
