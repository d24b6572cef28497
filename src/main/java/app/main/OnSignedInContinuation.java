/*
 * Holds the suspended state of StartupViewModel.onSignedIn; on resume it stores the result and
 * calls onSignedIn(false, this) again, which continues from the saved label.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnSignedInContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public OnSignedInContinuation(StartupViewModel startupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onSignedIn(false, this);
    }
}
