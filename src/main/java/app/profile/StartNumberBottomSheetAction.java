/*
 * Describes navigation from the profile to the start-number bottom sheet, always passing a null
 * startNumber. With no fields, every instance is equal to every other, hashes to 0 and prints the
 * same fixed text.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class StartNumberBottomSheetAction implements NavDirections {

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is written even though its value is null, so the receiving side finds
        // startNumber present with a null value.
        bundle.putString("startNumber", null);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_profile_to_profileStartNumberBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StartNumberBottomSheetAction)) {
                return false;
            }
            StartNumberBottomSheetAction startNumberBottomSheetAction = (StartNumberBottomSheetAction) obj;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=null)";
    }
}
