/*
 * Describes a fixed navigation from the profile to the newsletter bottom sheet, carrying
 * isFromProfile=true and isGeneralUpdate=false as arguments. The class holds no state, so
 * equality, hashing and toString all reflect those two constant values.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class NewsletterBottomSheetAction implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes the returned arguments
        // does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromProfile", true);
        bundle.putBoolean("isGeneralUpdate", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_profile_to_newsletterBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, any two instances of this class are equal.
        if (!(obj instanceof NewsletterBottomSheetAction)) {
            return false;
        }
        NewsletterBottomSheetAction newsletterBottomSheetAction = (NewsletterBottomSheetAction) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two constant flags in the order isFromProfile, isGeneralUpdate, so every
        // instance returns the same value, matching equals.
        int result = (Boolean.hashCode(true) * 31) + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionProfileToNewsletterBottomSheetFragment(isFromProfile=true, isGeneralUpdate=false)";
    }
}
