/*
 * Builds the navigation step to the start-number connect screen, which carries no data of its own.
 * The startNumber argument is always null, so all instances are equal and share one hash.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ConnectStartNumberAction implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is present but holds null.
        bundle.putString("startNumber", (String) null);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_connect_start_number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConnectStartNumberAction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which treats every instance of this class as equal.
        return 0;
    }

    @Override
    public final String toString() {
        return "ActionGlobalConnectStartNumber(startNumber=null)";
    }
}
