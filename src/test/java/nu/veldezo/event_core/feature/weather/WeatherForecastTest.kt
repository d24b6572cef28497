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
import nu.veldezo.eventapp.IntroHost
import nu.veldezo.eventapp.TouchHost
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
 * The weather sheet of the Alpine Cycle Classic (event 103, Garmisch-Partenkirchen), opened
 * from the app's "Weather forecast" launcher shortcut (now), shows the weather stand-in's current
 * weather and the seeded wind warning; the warning opens the alert detail sheet, whose alert row opens the
 * alert's page. Event 102's weather is opened in the morning and in the afternoon of the phone's clock (its
 * time zone set so), and from its tracking map's weather card; 104's after 101's in one run. Compose elements
 * are tapped as a finger taps them.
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
            // The detail sheet lists the event's alerts by their words, as the forecast's alert row shows them:
            // the severity over the description (not the stored object).
            val alertWords = "Moderate\n$warning"
            AppHost.settleUntil { EventHost.allTexts(activity).let { d -> "Weather Alerts" in d && alertWords in d } }
            assertEquals(R.id.weatherAlertDetailBottomSheet, EventHost.navController(activity).currentDestination?.id)
            val detail = EventHost.allTexts(activity)
            assertTrue(detail.toString(), "Weather Alerts" in detail && alertWords in detail && detail.none { "WeatherAlert2(" in it })
            // The alert row is on the sheet: a finger on it opens the alert's details page.
            val started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            while (started.nextStartedActivity != null) Unit
            click(activity, alertWords)
            assertEquals("https://weather.example/alerts/7a1c2e90-0001-4b6e-9d1a-000000000001", started.nextStartedActivity?.data?.toString())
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
                    // (The day after the event's day on the phone's clock: its first race started 100 minutes ago, and its days end there.)
                    val tomorrow = java.time.ZonedDateTime.now().minusMinutes(100).plusDays(1)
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

    /**
     * The Lakeside Triathlon (102) lists weather among its features: on its Live tracking tab (intro closed) the
     * show-POI button brings up the current weather card (the stand-in's condition in words), and a finger on the
     * card opens the weather sheet.
     */
    @Test
    fun theTrackingMapsWeatherCardOpensTheSheet() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "102").commit()
            // The stand-in's condition of the hour at the event's place, asked before and after the app asks.
            fun condition() = JSONObject(URL(System.getProperty("eventapp.weather.baseUrl") + "47.3544/8.55?dataSets=currentWeather").readText())
                .getJSONObject("currentWeather").getString("conditionCode")
            val before = condition()
            val activity = openWeatherCard(102)
            // The card writes that condition in words, as the route map's card does (not "CurrentWeather").
            val words = listOf(before, condition()).map { code -> activity.getString(nu.veldezo.event_core.data.model.WeatherCondition.entries
                .single { it.declaringJavaClass.getField(it.name).getAnnotation(com.squareup.moshi.Json::class.java)!!.name == code }.description) }
            val card = EventHost.composeTexts(activity.findViewById(R.id.weatherInfoCard))
            assertTrue("$card, $words", card.any { it in words } && "CurrentWeather" !in card)
            TouchHost.tap(activity.findViewById(R.id.weatherInfoCard))
            AppHost.settleUntil { EventHost.allTexts(activity).any { it.startsWith("It is ") } }
            assertEquals(R.id.weatherForecastBottomSheet, EventHost.navController(activity).currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).toString(), EventHost.allTexts(activity).any { it.startsWith("It is ") })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }

    /**
     * Launches the app on [eventId] (the install signed up for its newsletter, so the live map offers it not),
     * opens its Live tracking tab, closes the intro and shows the weather card.
     */
    private fun openWeatherCard(eventId: Long): Activity {
        val activity = AppHost.launchReturning(eventId, newsletter = true)
        TouchHost.tap(activity.findViewById<View>(R.id.bottom_nav).findViewById(R.id.tracking))
        IntroHost.closeTheIntro(activity, R.id.tracking)
        TouchHost.tap(activity.findViewById(R.id.showPoiButton))
        AppHost.settleUntil { EventHost.composeTexts(activity.findViewById(R.id.weatherInfoCard)).any { it.endsWith("º") } }
        assertTrue(EventHost.allTexts(activity).toString(), EventHost.composeTexts(activity.findViewById(R.id.weatherInfoCard)).any { it.endsWith("º") })
        return activity
    }

    /**
     * In one run the user opens the Harbour City Marathon's (101) weather from its tracking map, then on the
     * Coastal Night Run (104, Sydney) its "Weather forecast" shortcut in the afternoon of the phone's clock: the
     * sheet shows 104's weather, its days and hours stored under 104's day (no FOREIGN KEY error).
     */
    @Test
    fun theSecondEventsWeatherAfterTheFirst() {
        val stopServers = AppHost.startServers()
        try {
            TimeZone.setDefault(zoneAt(16))
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val first = openWeatherCard(101)
            TouchHost.tap(first.findViewById(R.id.weatherInfoCard))
            AppHost.settleUntil { EventHost.allTexts(first).any { it.startsWith("It is ") } }
            assertTrue(EventHost.allTexts(first).toString(), EventHost.allTexts(first).any { it.startsWith("It is ") })
            first.finish()
            AppHost.settle()
            val second = AppHost.launchReturning(104)
            val shortcut = androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(second).first { it.id == "open_weather_forecast" }
            second.finish()
            AppHost.settle()
            val weather = AppHost.launchActivity(shortcut.intent).get()
            AppHost.settleUntil { EventHost.allTexts(weather).let { t -> t.any { it.startsWith("It is ") } || t.any { "FOREIGN KEY" in it } } }
            val shown = EventHost.allTexts(weather)
            assertTrue(shown.toString(), shown.any { it.startsWith("It is ") } && shown.none { "FOREIGN KEY" in it })
            weather.finish()
            AppHost.settle()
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

    /**
     * Taps, as a finger does, the Compose element that shows [text] (exactly, or as part of its text when [part]):
     * a touch down and up at the centre of its nearest clickable ancestor, sent to its window's root; an element
     * of 0 px or off the window gets no tap.
     */
    private fun click(activity: Activity, text: String, part: Boolean = false) {
        val roots = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap { composeRoots(it) }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (part) text in it.text else it.text == text }) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun clickable(): Pair<RootForTest, SemanticsNode> {
            val (root, found) = roots.firstNotNullOf { r -> find(r.semanticsOwner.unmergedRootSemanticsNode)?.let { r to it } }
            var node = found
            while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
            return root to node
        }
        // As a finger does, the scrolled row or list around the element is swiped until the element's centre is inside it.
        for (round in 1..5) {
            val (root, node) = clickable()
            val list = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: break
            val area = list.boundsInWindow
            val at = node.positionInWindow
            fun by(start: Float, size: Int, low: Float, high: Float) =
                (start + size / 2f).let { centre -> if (centre in low..high) 0f else centre - (low + high) / 2 }
            val dx = by(at.x, node.size.width, area.left, area.right)
            val dy = by(at.y, node.size.height, area.top, area.bottom)
            if (dx == 0f && dy == 0f) break
            // The finger moves against the way the content goes, a little more for the touch slop.
            fun move(by: Float) = if (by == 0f) 0f else -by - Math.signum(by) * 24f
            swipe((root as View).rootView, area.center.x, area.center.y, move(dx), move(dy))
        }
        val (root, node) = clickable()
        val bounds = node.boundsInWindow
        val window = (root as View).rootView
        assertTrue("\"$text\" lies at $bounds", bounds.width > 0 && bounds.height > 0 &&
            bounds.center.x in 0f..window.width.toFloat() && bounds.center.y in 0f..window.height.toFloat())
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, bounds.center.x, bounds.center.y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        AppHost.settle()
    }

    /** A finger's slow swipe on [window] from ([x], [y]) by ([dx], [dy]), held still before it lifts (no fling). */
    private fun swipe(window: View, x: Float, y: Float, dx: Float, dy: Float) {
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, step: Float) {
            val event = android.view.MotionEvent.obtain(start, start + time, action, x + dx * step, y + dy * step, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..20) send(android.view.MotionEvent.ACTION_MOVE, i * 16L, i / 20f)
        send(android.view.MotionEvent.ACTION_MOVE, 700, 1f)
        send(android.view.MotionEvent.ACTION_UP, 700, 1f)
        AppHost.settle()
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
