/*
 * Describes the navigation action from the tracking map to race detail, carrying one race id as
 * the raceId Bundle argument; two instances are equal when their race ids match.
 */
package app.tracking;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ActionTrackingMapToRaceDetail implements androidx.navigation.NavDirections {
    public final long raceId;

    public ActionTrackingMapToRaceDetail(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the argument name the destination reads back from the Bundle.
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Resource id of the navigation action that the NavController runs with these arguments.
        return R.id.action_tracking_map_to_race_detail;
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTrackingMapToRaceDetail)) {
            return false;
        } else {
            ActionTrackingMapToRaceDetail d = (ActionTrackingMapToRaceDetail) other;
            return this.raceId == d.raceId;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so raceId 5 hashes to 5.
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("ActionTrackingMapToRaceDetail(raceId=");
        s.append(this.raceId).append(")");
        return s.toString();
    }
}
