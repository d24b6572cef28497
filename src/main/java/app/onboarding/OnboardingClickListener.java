/*
 * Click handler for the anonymous-name onboarding fragment that picks one of two coroutines by
 * mode and launches it in the view model's scope. Mode 0 runs SaveAnonymousNameCoroutine and
 * passes it an OnboardingStepAction in mode 1 as onDone. Any other mode runs
 * MarkOnboardedCoroutine with an OnboardingStepAction in mode 0. The launch reads the fragment's
 * view model at click time, not at construction.
 */
package app.onboarding;

import app.dispatch2.CoroutineLauncher;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 saves the name, and every other value takes the default
     * path.
     */
    public final int mode;
    public final OnboardingAnonymousNameFragment fragment;

    public OnboardingClickListener(OnboardingAnonymousNameFragment onboardingAnonymousNameFragment, int mode) {
        this.mode = mode;
        this.fragment = onboardingAnonymousNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        OnboardingAnonymousNameFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                OnboardingAnonymousNameViewModel viewModel = fragment.getViewModel();
                OnboardingStepAction onDone = new OnboardingStepAction(fragment, 1);
                // mask 3: default context and default start
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> new SaveAnonymousNameCoroutine(viewModel, onDone).run(continuation), 3);
                return;
            }
            default: {
                // Same launch shape as case 0. getViewModelScope ties the coroutine to the view
                // model's lifetime rather than to the view that was clicked.
                OnboardingAnonymousNameViewModel viewModel = fragment.getViewModel();
                OnboardingStepAction onDone = new OnboardingStepAction(fragment, 0);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, continuation) -> new MarkOnboardedCoroutine(viewModel, onDone).run(continuation), 3);
                return;
            }
        }
    }
}
