/*
 * Describes the navigation action from the tracking map to current weather info, packing the day
 * and a fixed isNow flag into the argument Bundle. Equality and hashing depend on day alone
 * because isNow is always true.
 */
package app.tracking;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class ActionTrackingMapToCurrentWeatherInfo implements androidx.navigation.NavDirections {

    public final String day;

    public ActionTrackingMapToCurrentWeatherInfo(String day) {
        this.day = day;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("day", this.day);
        // isNow is not a field, so every instance sends true.
        bundle.putBoolean("isNow", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_current_weather_info;
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTrackingMapToCurrentWeatherInfo)) {
            return false;
        } else {
            String otherDay = ((ActionTrackingMapToCurrentWeatherInfo)other).day;
            // day must be non-null, because equals and hashCode call methods on it directly.
            return this.day.equals(otherDay);
        }
    }

    @Override
    public final int hashCode() {
        int dayHash = this.day.hashCode() * 31;
        // Keeps the shape of a two-field hash: day's hash times 31 plus Boolean.hashCode(true),
        // which is 1231.
        return Boolean.hashCode(true) + dayHash;
    }


    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("ActionTrackingMapToCurrentWeatherInfo(day=");
        s.append(this.day).append(", isNow=true)");
        return s.toString();
    }
}
