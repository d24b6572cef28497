/*
 * Lists the weather conditions that can be displayed, each pairing an icon drawable with a title
 * string; compared with WeatherForecastOption it adds rain chance, visibility and pressure.
 */
package nu.veldezo.event_core.feature.weather

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * The constructor takes resId first, but every entry uses named arguments, so listing titleRes
 * first is fine; positional arguments would need resId first.
 */
enum class WeatherInfoCondition(@DrawableRes val resId: Int, @StringRes val titleRes: Int) {
    TEMPERATURE(
        titleRes = R.string.temperature,
        resId = R.drawable.ic_thermostat
    ),
    RAIN_CHANCE(
        titleRes = R.string.rain_chance,
        resId = R.drawable.ic_umbrella
    ),
    /**
     * RAIN_AMOUNT shares the ic_rainy icon with WeatherForecastOption.PRECIPITATION, while
     * RAIN_CHANCE has its own umbrella icon.
     */
    RAIN_AMOUNT(
        titleRes = R.string.rain_amount,
        resId = R.drawable.ic_rainy
    ),
    WIND_SPEED(
        titleRes = R.string.wind_speed,
        resId = R.drawable.ic_wind
    ),
    UV_INDEX(
        titleRes = R.string.uv_index,
        resId = R.drawable.ic_clear_day
    ),
    HUMIDITY(
        titleRes = R.string.humidity,
        resId = R.drawable.ic_humidity
    ),
    VISIBILITY(
        titleRes = R.string.visibility,
        resId = R.drawable.ic_eye
    ),
    PRESSURE(
        titleRes = R.string.pressure,
        resId = R.drawable.ic_pressure
    ),
}
