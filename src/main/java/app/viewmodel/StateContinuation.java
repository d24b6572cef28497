package app.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended hideLoading call so it can resume where it stopped.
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
        // Setting the sign bit tells hideLoading that it is being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.hideLoading(this);
    }
}
