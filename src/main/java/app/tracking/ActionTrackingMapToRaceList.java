/*
 * Describes the navigation action from the tracking map to the race list, passing the race to
 * preselect as the selectedRaceId Bundle argument; equality and hashing use that id alone.
 */
package app.tracking;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ActionTrackingMapToRaceList implements androidx.navigation.NavDirections {
    public final long selectedRaceId;

    public ActionTrackingMapToRaceList(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }


    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call, so a caller changing it does not alter this object.
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Identifies the action in the navigation graph; the Bundle above supplies its arguments.
        return R.id.action_tracking_map_to_race_list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTrackingMapToRaceList)) {
            return false;
        } else {
            ActionTrackingMapToRaceList r = (ActionTrackingMapToRaceList) other;
            return this.selectedRaceId == r.selectedRaceId;
        }
    }

    @Override
    public final int hashCode() {
        // For selectedRaceId 7 the hash is 7, while -1 gives (int)(-1 ^ (-1 >>> 32)), which is 0.
        return Long.hashCode(this.selectedRaceId);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("ActionTrackingMapToRaceList(selectedRaceId=");
        s.append(this.selectedRaceId).append(")");
        return s.toString();
    }
}
