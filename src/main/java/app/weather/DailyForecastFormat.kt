package app.weather

import android.content.Context
import app.event.model.DailyForecast
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** The day's lowest temperature in the unit chosen in the settings, as CurrentWeatherEntity formats it. */
internal fun DailyForecast.formatTemperatureMin(): String = formatDayTemperature(temperatureMin)

/** The day's highest temperature in the unit chosen in the settings. */
internal fun DailyForecast.formatTemperatureMax(): String = formatDayTemperature(temperatureMax)

// Stored temperatures are Celsius; only Fahrenheit converts. The value is truncated, not rounded.
private fun formatDayTemperature(celsius: Double): String = when (AppPreferences.temperatureUnit) {
    UnitTemperature.CELSIUS -> "${celsius.toInt()}º"
    UnitTemperature.FAHRENHEIT -> "${(celsius * 9 / 5 + 32).toInt()}º"
}

/** The day's wind speed in the speed unit chosen in the settings, with the unit's label. */
internal fun DailyForecast.formatWindSpeed(context: Context): String {
    val speedUnitStr = context.getString(AppPreferences.speedUnit.unitResId)
    return when (AppPreferences.speedUnit) {
        UnitSpeed.KILOMETERS_PER_HOUR -> windSpeed.toInt().toString() + " " + speedUnitStr
        // km per mile
        UnitSpeed.MILES_PER_HOUR -> (windSpeed / 1.60934).toInt().toString() + " " + speedUnitStr
    }
}
