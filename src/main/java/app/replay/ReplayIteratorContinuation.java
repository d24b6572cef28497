/*
 * Resumption frame for ReplayViewModel.refreshParticipants, keeping the iterator it was walking
 * plus the last result and label; invokeSuspend flags the label's sign bit and calls back in with
 * this frame.
 */
package app.replay;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayIteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final ReplayViewModel viewModel;

    public ReplayIteratorContinuation(ReplayViewModel replayViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = replayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshParticipants(0L, this);
    }
}
