package app.onboarding;

import androidx.navigation.NavController;

import app.race.ui.ContextUtils;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment;

/**
 * Navigation run after an onboarding task. Mode 0 goes to the profile; any other mode leaves
 * onboarding. It always returns the unit value.
 */
public final class OnboardingStepAction implements Function0<Unit> {
    public final int mode;
    public final OnboardingAnonymousNameFragment fragment;

    public OnboardingStepAction(OnboardingAnonymousNameFragment onboardingAnonymousNameFragment, int mode) {
        this.mode = mode;
        this.fragment = onboardingAnonymousNameFragment;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        OnboardingAnonymousNameFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The onboarding screens leave first; the profile then opens as its tab does (popping to the
                // timeline and saving its state), so the Timeline tab leads back to the timeline.
                ((NavController) fragment.navController.getValue()).popBackStack(R.id.timeline, false);
                // The controller is read from a lazy value at call time, so this must run while
                // the fragment is still attached.
                ((NavController) fragment.navController.getValue()).navigate(R.id.action_onboardingAnonymousNameFragment_to_profile);
                return unit;
            default: {
                // The arguments are read lazily; if the "isOverlay" argument is missing,
                // fromBundle throws here.
                boolean isOverlay = ((OnboardingNameFragmentArgs) fragment.args.getValue()).isOverlay;
                Lazy navController = fragment.navController;
                // As an overlay the screen is simply closed, otherwise the timeline is opened
                if (isOverlay) {
                    ((NavController) navController.getValue()).popBackStack();
                } else {
                    // The timeline is opened through navigateSafely with an action whose event id
                    // is fixed at -1.
                    ContextUtils.navigateSafely((NavController) navController.getValue(), new ActionOnboardingNameToTimeline());
                }
                return unit;
            }
        }
    }
}
