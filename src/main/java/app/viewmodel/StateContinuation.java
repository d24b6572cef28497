package app.viewmodel;

import app.coroutine.Continuation;

import coroutineimpl.ContinuationImpl;

/**
 * Holds the state of a suspended loadState call so it can resume where it stopped.
 */
public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BaseViewModel viewModel;

    public StateContinuation(BaseViewModel baseViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = baseViewModel;
    }

    @Override // coroutineimpl.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadState that it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadState(this);
    }
}
