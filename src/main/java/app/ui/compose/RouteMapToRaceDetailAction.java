/*
 * Navigation directions from the route map to race detail, carrying one raceId long; two instances
 * are equal when their raceId values match.
 */
package app.ui.compose;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class RouteMapToRaceDetailAction implements androidx.navigation.NavDirections {
    public final long raceId;

    public RouteMapToRaceDetailAction(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key raceId must match the argument name the destination reads.
        result.putLong("raceId", this.raceId);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_route_map_to_race_detail;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RouteMapToRaceDetailAction)) return false;
        RouteMapToRaceDetailAction that = (RouteMapToRaceDetailAction) other;
        return this.raceId == that.raceId;
    }

    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together with XOR; for raceId 42 the
        // result is 42.
        return Long.hashCode(this.raceId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionRouteMapToRaceDetail(raceId=");
        sb.append(this.raceId);
        sb.append(")");
        return sb.toString();
    }
}
