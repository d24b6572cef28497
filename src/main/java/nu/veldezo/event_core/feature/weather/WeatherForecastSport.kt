/*
 * Defines the sports a forecast can be tailored to, each with a string key, a label string and an
 * icon; fromKey maps a key string back to its entry.
 */
package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class WeatherForecastSport(
    val key: String,
    @StringRes val stringRes: Int,
    @DrawableRes val resId: Int
) {
    RUNNING(
        key = "running",
        stringRes = R.string.sport_running,
        resId = R.drawable.ic_running
    ),
    CYCLING(
        key = "cycling",
        stringRes = R.string.sport_cycling,
        resId = R.drawable.ic_cycling
    ),
    WALKING(
        key = "walking",
        stringRes = R.string.sport_walking,
        resId = R.drawable.ic_walking
    ),
    SWIMMING(
        key = "swimming",
        stringRes = R.string.sport_swimming,
        resId = R.drawable.ic_swimming
    );

    companion object {
        /**
         * Compares keys exactly and case-sensitively in declaration order, so "Running" or
         * "rowing" give null instead of throwing as valueOf would.
         */
        fun fromKey(key: String) = WeatherForecastSport.entries.firstOrNull { it.key == key }
    }
}
