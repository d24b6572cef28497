/*
 * Navigation directions from the route map to current weather info, carrying a day string and an
 * isNow flag that is always true.
 */
package app.ui.compose;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class RouteMapToCurrentWeatherAction implements androidx.navigation.NavDirections {
    public final String day;

    public RouteMapToCurrentWeatherAction(String day) {
        this.day = day;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key names must match the destination's arguments; isNow is constant, so only day
        // varies.
        result.putString("day", this.day);
        result.putBoolean("isNow", true);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_route_map_to_current_weather_info;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RouteMapToCurrentWeatherAction)) return false;
        RouteMapToCurrentWeatherAction that = (RouteMapToCurrentWeatherAction) other;
        // Only day is compared, since isNow never differs; a null day would throw here and in
        // hashCode.
        return (this.day.equals(that.day) ? 1 : 0) == 1;
    }

    public final int hashCode() {
        // Example: day "a" has hashCode 97, giving 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(true) + (this.day.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionRouteMapToCurrentWeatherInfo(day=");
        return sb.append(this.day).append(", isNow=true)").toString();
    }
}
