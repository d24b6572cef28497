/*
 * Navigation directions from the route map to the race list, carrying one selectedRaceId long.
 */
package app.ui.compose;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class RouteMapToRaceListAction implements androidx.navigation.NavDirections {
    public final long selectedRaceId;

    public RouteMapToRaceListAction(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Stored under selectedRaceId, which is the name the destination argument must use.
        result.putLong("selectedRaceId", this.selectedRaceId);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_route_map_to_race_list;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RouteMapToRaceListAction)) return false;
        RouteMapToRaceListAction that = (RouteMapToRaceListAction) other;
        // Equality and hash depend only on selectedRaceId, so equal objects always hash alike.
        return this.selectedRaceId == that.selectedRaceId;
    }

    public final int hashCode() {
        // Example: selectedRaceId 1L << 32 has upper half 1 and lower half 0, so the XOR fold
        // gives 1.
        return Long.hashCode(this.selectedRaceId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionRouteMapToRaceList(selectedRaceId=");
        sb.append(this.selectedRaceId);
        sb.append(")");
        return sb.toString();
    }
}
