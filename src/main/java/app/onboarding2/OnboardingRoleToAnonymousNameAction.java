/*
 * Navigation action from the onboarding role screen to the anonymous-name screen, always carrying
 * isOverlay set to false in its argument bundle. Because it holds no state, every instance equals
 * every other and all share one hash code.
 */
package app.onboarding2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class OnboardingRoleToAnonymousNameAction implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // A fresh bundle is built on each call, so changes to one returned bundle do not reach
        // later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOverlay", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_onboardingRoleFragment_to_onboardingAnonymousNameFragment;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof OnboardingRoleToAnonymousNameAction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionOnboardingRoleFragmentToOnboardingAnonymousNameFragment(isOverlay=false)";
    }
}
