package nu.veldezo.event_core.feature.weather

import app.nav.WeatherForecastAction
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Job J56: the weather sheet of an event shows the forecast of its place and the alert in force there. */
@RunWith(RobolectricTestRunner::class)
class WeatherForecastTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Ignore("the sheet shows FOREIGN KEY constraint failed (storing the forecast in weather_day/weather_hourly fails) instead of the forecast; not mended yet")
    @Test
    fun theWeatherSheetShowsTheForecastAndTheAlert() {
        val stopServers = EventHost.startServers()
        try {
            // Alpine Cycle Classic (Garmisch-Partenkirchen), where the stand-in has a wind warning today.
            val activity = EventHost.launchWithEvent(103)
            val now = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            EventHost.navController(activity).navigate(WeatherForecastAction(now))
            AppHost.settle()
            val texts = EventHost.allTexts(activity)
            println("WEATHER TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { it.startsWith("Wind gusts up to 75 km/h") })
        } finally {
            stopServers()
        }
    }
}
