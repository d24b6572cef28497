/*
 * Lists the forecast values a user can choose between, each pairing a label string with an icon
 * drawable; entries and values() return them in this declaration order.
 */
package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

enum class WeatherForecastOption(
    @StringRes val stringRes: Int,
    @DrawableRes val resId: Int
) {
    TEMPERATURE(
        stringRes = R.string.temperature,
        resId = R.drawable.ic_thermostat
    ),
    WIND_SPEED(
        stringRes = R.string.wind_speed,
        resId = R.drawable.ic_wind
    ),
    PRECIPITATION(
        stringRes = R.string.precipitation,
        resId = R.drawable.ic_rainy
    ),
    HUMIDITY(
        stringRes = R.string.humidity,
        resId = R.drawable.ic_humidity
    ),
    /**
     * UV_INDEX reuses the clear-day icon, which WeatherInfoCondition.UV_INDEX also uses.
     */
    UV_INDEX(
        stringRes = R.string.uv_index,
        resId = R.drawable.ic_clear_day
    )
}
