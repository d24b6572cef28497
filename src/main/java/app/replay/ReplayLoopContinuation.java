/*
 * Resumption frame for ReplayViewModel.playFrom: stores the result handed to invokeSuspend, sets
 * the label's sign bit so playFrom knows it is resuming, and re-enters it.
 */
package app.replay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayLoopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReplayViewModel viewModel;

    public ReplayLoopContinuation(ReplayViewModel replayViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = replayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.playFrom(0L, this);
    }
}
