/*
 * Describes the navigation step to the weather forecast for a given day, always sent with isNow
 * set to true. Only day varies, and equality and hashing depend on it alone.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

public final class WeatherForecastAction implements NavDirections {
    public final String day;

    public WeatherForecastAction(String day) {
        this.day = day;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // putString accepts null, but equals and hashCode call methods on day, so a null day
        // throws there.
        bundle.putString("day", this.day);
        // Always true; this action cannot ask for a non-now forecast.
        bundle.putBoolean("isNow", true);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_weather_forecast;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherForecastAction) || !this.day.equals(((WeatherForecastAction) obj).day)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.day.hashCode();
        // The fixed isNow=true term adds Boolean.hashCode(true), 1231, after the day's hash is
        // multiplied by 31, matching equals, which compares only day.
        return Boolean.hashCode(true) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionGlobalWeatherForecast(day=").append(this.day).append(", isNow=true)").toString();
    }
}
