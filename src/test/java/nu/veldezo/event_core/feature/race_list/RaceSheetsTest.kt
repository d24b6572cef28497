package nu.veldezo.event_core.feature.race_list

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * On the route map (reached by its tab) the race list sheet lists the event's races; with the picked
 * race's replay preview running, "Race info" opens its detail sheet, which lists its points of interest (GET
 * races/{id}/markers of the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class RaceSheetsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theRaceListAndTheRaceDetailShowTheStandInsRacesAndPois() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome and tracking intro.
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("welcome_shown", "104").putString("tracking_intro_shown", "104").commit()
            val activity = AppHost.launchReturning(104)
            val nav = EventHost.navController(activity)
            // The route map's tab (an event with routes and no live tracking).
            TouchHost.tap(activity.findViewById<View>(R.id.bottom_nav)!!.findViewById<View>(R.id.route))
            AppHost.settleUntil { nav.currentDestination?.id == R.id.route }
            TouchHost.tap(activity.findViewById<View>(R.id.race_select))
            AppHost.settleUntil { AppHost.raceSheetList(activity)?.let { l -> (0 until l.childCount).any { i -> AppHost.texts(l.getChildAt(i)).any { it.startsWith("10 km run") } } } == true }
            assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
            val list = AppHost.raceSheetList(activity)!!
            val texts0 = (0 until list.childCount).flatMap { AppHost.texts(list.getChildAt(it)) }
            assertTrue(texts0.toString(), texts0.any { it.startsWith("5 km walk") })
            val run = (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> AppHost.texts(row).any { it.startsWith("10 km run") } }
            TouchHost.scrollTo(run)
            TouchHost.tap(run)
            AppHost.settle()
            assertEquals(R.id.route, nav.currentDestination?.id)
            // With the race's replay preview running, "Race info" opens the picked race's detail.
            TouchHost.tap(activity.window.decorView, "Close")
            AppHost.settle()
            TouchHost.tap(activity.findViewById<View>(R.id.race_detail))
            AppHost.settleUntil { EventHost.allTexts(activity).contains("refreshments") }
            assertEquals(R.id.raceDetailBottomSheetFragment, nav.currentDestination?.id)
            assertEquals(1041L, nav.currentBackStackEntry!!.arguments!!.getLong("raceId"))
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("refreshments", "Water point Opera House")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
