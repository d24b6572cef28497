/*
 * Weather conditions that Moshi reads from CamelCase JSON names such as "PartlyCloudy". Each is
 * paired with an icon drawable and a string resource for its text, so the icon and wording shown
 * for a forecast come straight from the parsed constant.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Json

/**
 * description holds a string resource id, not text, so it must be resolved through resources
 * before it is displayed.
 */
enum class WeatherCondition(val iconRes: Int, val description: Int) {
    @Json(name = "Clear")
    CLEAR(R.drawable.ic_clear_day, R.string.clear),

    @Json(name = "Cloudy")
    CLOUDY(R.drawable.ic_cloudy, R.string.cloudy),

    @Json(name = "Foggy")
    FOGGY(R.drawable.ic_foggy, R.string.foggy),

    @Json(name = "Haze")
    HAZE(R.drawable.ic_haze, R.string.haze),

    /**
     * Shares the clear-day icon with CLEAR, so only the description string tells them apart.
     */
    @Json(name = "MostlyClear")
    MOSTLY_CLEAR(R.drawable.ic_clear_day, R.string.mostly_clear),

    @Json(name = "MostlyCloudy")
    MOSTLY_CLOUDY(R.drawable.ic_cloudy, R.string.mostly_cloudy),

    @Json(name = "PartlyCloudy")
    PARTLY_CLOUDY(R.drawable.ic_partly_cloudy, R.string.partly_cloud),

    /**
     * From SMOKY down, every condition uses the haze icon, so only its description string shows
     * which condition it is.
     */
    @Json(name = "Smoky")
    SMOKY(R.drawable.ic_haze, R.string.smoky),

    @Json(name = "Rain")
    RAIN(R.drawable.ic_haze, R.string.rain),

    @Json(name = "Drizzle")
    DRIZZLE(R.drawable.ic_haze, R.string.drizzle),

    @Json(name = "Snow")
    SNOW(R.drawable.ic_haze, R.string.snow),

    @Json(name = "Windy")
    WINDY(R.drawable.ic_haze, R.string.clear),

    @Json(name = "Thunderstorms")
    THUNDERSTORM(R.drawable.ic_haze, R.string.thunderstorms),

    @Json(name = "Hail")
    HAIL(R.drawable.ic_haze, R.string.hail),

    @Json(name = "IsolatedThunderstorms")
    ISOLATED_THUNDERSTORMS(R.drawable.ic_haze, R.string.isolated_thunderstorms),

    @Json(name = "StrongStorms")
    STRONG_STORMS(R.drawable.ic_haze, R.string.strong_storms),

    @Json(name = "BlowingDust")
    BLOWING_DUST(R.drawable.ic_haze, R.string.blowing_dust);
}
