/*
 * Holds one current-weather reading and formats wind speed and temperature in the units chosen in
 * AppPreferences, which are read again on each call; it also sorts wind speed into four colour
 * bands.
 */
package app.event.model

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition

data class CurrentWeatherEntity(
    val id: String,
    val conditionCode: WeatherCondition,
    val daylight: Boolean,
    val humidity: Double,
    val name: String,
    val precipitationIntensity: Double,
    val pressure: Double,
    val pressureTrend: String,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long?,
) {
    /**
     * Treats the stored windSpeed as km/h and only divides for miles per hour, so 32.0 becomes
     * 19.88 and prints 19, since toInt truncates toward zero.
     */
    fun formatWindSpeed(context: Context): String {
        val speedUnitStr = context.getString(AppPreferences.speedUnit.unitResId)
        return when (AppPreferences.speedUnit) {
            UnitSpeed.KILOMETERS_PER_HOUR -> windSpeed.toInt().toString() + " " + speedUnitStr
            // km per mile
            UnitSpeed.MILES_PER_HOUR -> (windSpeed / 1.60934).toInt().toString() + " " + speedUnitStr
        }
    }

    /**
     * Treats the stored value as Celsius and converts only for Fahrenheit, so 21.5 becomes 70.7
     * and prints 70º; toInt truncates rather than rounds.
     */
    fun formatTemperature(): String {
        var temp = temperature

        return when (AppPreferences.temperatureUnit) {
            UnitTemperature.CELSIUS -> {
                "${temp.toInt()}º"
            }
            UnitTemperature.FAHRENHEIT -> {
                temp = temp * 9 / 5 + 32
                "${temp.toInt()}º"
            }
        }
    }

    /**
     * Bands run up to 15, up to 30, up to 45, then above; negative or NaN speeds match no range
     * and fall to the last colour.
     */
    fun getWindSpeedColor(): Color {
        val s = windSpeed
        return when {
            s in 0.0..15.0 -> Color(0xFF36B37E)
            s > 15.0 && s <= 30.0 -> Color(0xFFF5C63D)
            s > 30.0 && s <= 45.0 -> Color(0xFFFF9600)
            else -> Color(0xFFFF5630)
        }
    }
}
