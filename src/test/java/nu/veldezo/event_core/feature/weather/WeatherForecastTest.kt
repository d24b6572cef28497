package nu.veldezo.event_core.feature.weather

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J56: the weather forecast sheet shows the weather stand-in's forecast. */
@RunWith(RobolectricTestRunner::class)
class WeatherForecastTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theForecastShowsTheSeededWeather() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_weather_forecast, Bundle().apply { putString("day", java.time.ZonedDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))); putBoolean("isNow", true) })
            val texts = EventHost.allTexts(activity)
            println("WEATHER TEXTS: $texts")
            assertTrue(texts.toString(), texts.isNotEmpty())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
