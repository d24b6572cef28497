package app.onboarding;

import app.function.Producer;

import app.common.UnitValue;

import kotlin.Lazy;

import app.helpers.NavHelpers;

import app.extensions.NavigationExtensions;

import app.navigation.NavigationController;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

/**
 * Navigation run after an onboarding task. Mode 0 goes to the profile; any other mode leaves
 * onboarding. It always returns the unit value.
 */
public final class OnboardingStepAction implements Producer {
    public final int mode;
    public final OnboardingAnonymousNameFragment fragment;

    public OnboardingStepAction(OnboardingAnonymousNameFragment onboardingAnonymousNameFragment, int mode) {
        this.mode = mode;
        this.fragment = onboardingAnonymousNameFragment;
    }

    @Override // app.function.Producer
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        OnboardingAnonymousNameFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The controller is read from a lazy value at call time, so this must run while
                // the fragment is still attached.
                NavHelpers.navigate(R.id.action_onboardingAnonymousNameFragment_to_profile, (NavigationController) fragment.navController.getValue());
                return unit;
            default: {
                // The arguments are read lazily; if the "isOverlay" argument is missing,
                // fromBundle throws here.
                boolean isOverlay = ((OnboardingNameFragmentArgs) fragment.args.getValue()).isOverlay;
                Lazy navController = fragment.navController;
                // As an overlay the screen is simply closed, otherwise the timeline is opened
                if (isOverlay) {
                    ((NavigationController) navController.getValue()).popBackStack();
                } else {
                    // The timeline is opened through navigateSafely with an action whose event id
                    // is fixed at -1.
                    NavigationExtensions.navigateSafely((NavigationController) navController.getValue(), new ActionOnboardingNameToTimeline());
                }
                return unit;
            }
        }
    }
}
