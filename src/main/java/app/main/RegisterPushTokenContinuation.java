/*
 * Holds the suspended state of StartupViewModel.registerPushToken; on resume it stores the result,
 * sets the label's sign bit to flag a resumption and calls registerPushToken again with itself.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterPushTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StartupViewModel viewModel;

    public RegisterPushTokenContinuation(StartupViewModel startupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.registerPushToken(this);
    }
}
