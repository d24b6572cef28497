/*
 * Holds the suspended state of ReplayViewModel.loadPassing between resumptions: the passing, race
 * and progress locals, the last result and the resume label.
 */
package app.replay;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.ReplayPassing;

public final class ReplayDataContinuation extends ContinuationImpl {
    public ReplayPassing passing;
    public Race race;
    public double progress;
    public Object result;
    public int label;
    public final ReplayViewModel viewModel;

    public ReplayDataContinuation(ReplayViewModel replayViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = replayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as being resumed, so loadPassing picks up this
        // saved state instead of wrapping it in a new frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadPassing(null, this);
    }
}
