/*
 * Navigation direction for the action from the anonymous-name onboarding screen to the timeline,
 * always carrying an event_id argument of -1. Instances hold no state, so any two are equal and
 * share one hash code.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ActionOnboardingNameToTimeline implements NavDirections {

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle navdestinationfragment_argument = new Bundle();
        // equals and hashCode can ignore this value because it never varies; hashCode hashes the
        // same -1L.
        navdestinationfragment_argument.putLong("event_id", -1L);
        return navdestinationfragment_argument;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_onboardingAnonymousNameFragment_to_timeline;
    }

    public final boolean equals(Object value_other) {
        if (this == value_other) {
            return true;
        }
        return value_other instanceof ActionOnboardingNameToTimeline;
    }

    public final int hashCode() {
        return Long.hashCode(-1L);
    }

    public final String toString() {
        return "ActionOnboardingAnonymousNameFragmentToTimeline(eventId=-1)";
    }
}
