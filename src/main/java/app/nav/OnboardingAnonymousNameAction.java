/*
 * Builds the navigation step to the anonymous-name onboarding screen, always as an overlay. It has
 * no fields, so all instances are equal.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class OnboardingAnonymousNameAction implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Always true; this action cannot open the screen in non-overlay mode.
        bundle.putBoolean("isOverlay", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_onboardingAnonymousNameFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingAnonymousNameAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, a constant that matches equals treating every instance
        // as equal.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionGlobalOnboardingAnonymousNameFragment(isOverlay=true)";
    }
}
