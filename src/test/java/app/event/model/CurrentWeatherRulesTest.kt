package app.event.model

import androidx.compose.ui.graphics.Color
import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.WeatherCondition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weather job's unit conversions and wind bands (CurrentWeatherEntity: the API gives Celsius and km/h). */
@RunWith(RobolectricTestRunner::class)
class CurrentWeatherRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun weather(temperature: Double = 0.0, windSpeed: Double = 0.0) = CurrentWeatherEntity(
        id = "w", conditionCode = WeatherCondition.values().first(), daylight = true, humidity = 0.0, name = "Geneva",
        precipitationIntensity = 0.0, pressure = 0.0, pressureTrend = "", temperature = temperature,
        temperatureApparent = 0.0, temperatureDewPoint = 0.0, uvIndex = 0, visibility = 0.0, windDirection = 0,
        windGust = 0.0, windSpeed = windSpeed, lastUpdatedTimestamp = 0, selectedEventId = null,
    )

    private fun store(key: String, unit: String) = AppPreferences.defaultPreferences.edit().putString(key, unit).commit()

    /** Celsius shows the whole degrees; Fahrenheit converts (20 C = 68 F, -10 C = 14 F). */
    @Test
    fun temperatureIsConvertedOnlyForFahrenheit() {
        store("unit_temperature", "CELSIUS")
        assertEquals("20º", weather(temperature = 20.7).formatTemperature())
        store("unit_temperature", "FAHRENHEIT")
        assertEquals("68º", weather(temperature = 20.0).formatTemperature())
        assertEquals("14º", weather(temperature = -10.0).formatTemperature())
    }

    /** km/h is shown as is; mph divides by 1.60934 (not multiplies); both truncate. */
    @Test
    fun windSpeedIsConvertedToMilesPerHour() {
        val context = RuntimeEnvironment.getApplication()
        store("unit_speed", "KILOMETERS_PER_HOUR")
        assertEquals("32 km/h", weather(windSpeed = 32.9).formatWindSpeed(context))
        store("unit_speed", "MILES_PER_HOUR")
        assertEquals("20 mph", weather(windSpeed = 32.2).formatWindSpeed(context))
    }

    /** Wind colour bands are inclusive at the top (15 green, 30 yellow, 45 orange, above red). */
    @Test
    fun windColourBandsAreInclusiveAtTheTop() {
        val green = Color(0xFF36B37E); val yellow = Color(0xFFF5C63D)
        val orange = Color(0xFFFF9600); val red = Color(0xFFFF5630)
        assertEquals(green, weather(windSpeed = 15.0).getWindSpeedColor())
        assertEquals(yellow, weather(windSpeed = 15.1).getWindSpeedColor())
        assertEquals(yellow, weather(windSpeed = 30.0).getWindSpeedColor())
        assertEquals(orange, weather(windSpeed = 45.0).getWindSpeedColor())
        assertEquals(red, weather(windSpeed = 45.1).getWindSpeedColor())
    }
}
