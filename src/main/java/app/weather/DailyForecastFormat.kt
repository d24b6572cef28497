package app.weather

import android.content.Context
import app.event.model.DailyForecast
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.UnitDistance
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

// The weather service gives pressure in hPa and rain in mm; with miles chosen in the settings they
// are shown in inHg and inches.
/** A pressure in the unit system of the distance setting: hPa, or inHg with miles. */
internal fun formatPressure(hectopascals: Double): String = when (AppPreferences.distanceUnit) {
    UnitDistance.KILOMETERS -> "$hectopascals hPa"
    UnitDistance.MILES -> "%.2f inHg".format(hectopascals * 0.02953)
}

/** A rain amount per hour in the unit system of the distance setting: mm/h, or in/h with miles. */
internal fun formatRain(millimetres: Double): String = when (AppPreferences.distanceUnit) {
    UnitDistance.KILOMETERS -> "$millimetres mm/h"
    UnitDistance.MILES -> "%.2f in/h".format(millimetres / 25.4)
}
