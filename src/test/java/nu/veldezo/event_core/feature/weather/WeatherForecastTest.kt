package nu.veldezo.event_core.feature.weather

import android.app.Activity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.util.TimeZone

/**
 * Job J56: the weather sheet of the Alpine Cycle Classic (event 103, Garmisch-Partenkirchen), opened
 * from the app's "Weather forecast" launcher shortcut (now), shows the weather stand-in's current
 * weather and the seeded wind warning; the warning opens the alert detail sheet. Event 102's weather is
 * opened in the morning and in the afternoon of the phone's clock (its time zone set so).
 */
@RunWith(RobolectricTestRunner::class)
class WeatherForecastTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theForecastShowsTheStandInsWeatherAndAlert() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("unit_temperature", "CELSIUS").putString("unit_speed", "KILOMETERS_PER_HOUR").commit()
            // The stand-in's weather of the current hour, asked before and after the app asks (an hour may turn meanwhile).
            fun current() = JSONObject(URL(System.getProperty("eventapp.weather.baseUrl") + "47.4917/11.0955?dataSets=currentWeather").readText())
                .getJSONObject("currentWeather").let { "It is ${it.getDouble("temperature").toInt()}º and " to " Wind ${it.getDouble("windSpeed").toInt()} km/h." }
            val before = current()
            val returning = AppHost.launchReturning(103)
            // The Explore tab's weather widget is not in the build (ExploreFragmentLeftOut): with the event
            // open, the user picks the "Weather forecast" launcher shortcut the app registered.
            val shortcut = androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(returning).first { it.id == "open_weather_forecast" }
            returning.finish()
            AppHost.settle()
            val activity = AppHost.launchActivity(shortcut.intent).get()
            AppHost.settleUntil { EventHost.allTexts(activity).let { t -> t.any { it.startsWith("It is ") } && "Wind gusts up to 75 km/h in exposed places above 1000 m." in t } }
            assertEquals(R.id.weatherForecastBottomSheet, EventHost.navController(activity).currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            val summary = texts.firstOrNull { it.startsWith("It is ") }.orEmpty()
            assertTrue(texts.toString(), listOf(before, current()).any { (temperature, wind) -> summary.startsWith(temperature) && wind in summary })
            val warning = "Wind gusts up to 75 km/h in exposed places above 1000 m."
            assertTrue(texts.toString(), warning in texts)

            click(activity, warning)
            AppHost.settleUntil { EventHost.allTexts(activity).let { d -> "Weather Alerts" in d && d.any { it.contains("description=$warning") } } }
            assertEquals(R.id.weatherAlertDetailBottomSheet, EventHost.navController(activity).currentDestination?.id)
            // The detail sheet lists the event's alerts (each shown as the stored alert, its description and details URL).
            val detail = EventHost.allTexts(activity)
            assertTrue(detail.toString(), "Weather Alerts" in detail && detail.any {
                it.contains("description=$warning") && it.contains("detailsUrl=https://weather.example/alerts/7a1c2e90-0001-4b6e-9d1a-000000000001")
            })
            activity.finish()
            AppHost.settle()

            // Later the user opens the weather of event 102 the same way (metric units), once in the morning and
            // once in the afternoon of the phone's clock ("now" asks the hours from now to midnight): today's
            // weather of event 103, stored under the same date, is not taken for it, and no hour is missed.
            app.settings2.AppPreferences.defaultPreferences.edit().putString("unit_distance", "KILOMETERS").commit()
            for (hour in listOf(9, 16)) {
                TimeZone.setDefault(zoneAt(hour))
                val second = AppHost.launchReturning(102)
                val secondShortcut = androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(second).first { it.id == "open_weather_forecast" }
                second.finish()
                AppHost.settle()
                val weather = AppHost.launchActivity(secondShortcut.intent).get()
                AppHost.settleUntil { EventHost.allTexts(weather).let { t -> t.any { it.startsWith("It is ") } && t.any { it.endsWith(" hPa") } } }
                val shown = EventHost.allTexts(weather)
                assertTrue("at $hour: $shown", shown.any { it.startsWith("It is ") } && shown.none { "FOREIGN KEY" in it || "out of bounds" in it })
                assertTrue(shown.toString(), shown.any { it.endsWith(" hPa") } && shown.none { "inHg" in it })
                if (hour == 16) {
                    // The user picks the next day: its days and hours are stored for this event, so no key fails.
                    val tomorrow = java.time.ZonedDateTime.now(java.time.ZoneOffset.ofHours(1)).plusDays(1)
                    click(weather, tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("EEE d")))
                    val heading = tomorrow.format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.FULL))
                    AppHost.settleUntil { EventHost.allTexts(weather).let { t -> heading in t && t.any { it.endsWith(" hPa") } } }
                    val nextDay = EventHost.allTexts(weather)
                    assertTrue(nextDay.toString(), heading in nextDay && nextDay.none { "FOREIGN KEY" in it })
                }
                weather.finish()
                AppHost.settle()
            }
        } finally {
            TimeZone.setDefault(defaultZone)
            stopServers()
        }
    }

    private val defaultZone = TimeZone.getDefault()

    /** The phone's time zone in which the clock shows [hour] o'clock now. */
    private fun zoneAt(hour: Int): TimeZone {
        val offset = Math.floorMod(hour - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).hour, 24)
        return TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(if (offset > 14) offset - 24 else offset))
    }

    /** Clicks the Compose element that shows [text] (its nearest clickable ancestor), as a tap does. */
    private fun click(activity: Activity, text: String) {
        val roots = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap { composeRoots(it) }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        var node = roots.firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.settle()
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
