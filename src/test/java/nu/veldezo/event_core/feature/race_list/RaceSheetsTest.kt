package nu.veldezo.event_core.feature.race_list

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Job J31: on the route map (reached by its tab) the race list sheet lists the event's races; with the picked
 * race's replay preview running, "Race info" opens its detail sheet, which lists its points of interest (GET
 * races/{id}/markers of the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class RaceSheetsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun sheetList(activity: FragmentActivity): RecyclerView? = AppHost.raceSheetList(activity)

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
            activity.findViewById<View>(R.id.bottom_nav)!!.findViewById<View>(R.id.route).performClick()
            AppHost.settleUntil { nav.currentDestination?.id == R.id.route }
            activity.findViewById<View>(R.id.race_select).performClick()
            AppHost.settleUntil { sheetList(activity)?.let { l -> (0 until l.childCount).any { i -> AppHost.texts(l.getChildAt(i)).any { it.startsWith("10 km run") } } } == true }
            assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
            val list = sheetList(activity)!!
            val texts0 = (0 until list.childCount).flatMap { AppHost.texts(list.getChildAt(it)) }
            assertTrue(texts0.toString(), texts0.any { it.startsWith("5 km walk") })
            val run = (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> AppHost.texts(row).any { it.startsWith("10 km run") } }
            run.performClick()
            AppHost.settle()
            assertEquals(R.id.route, nav.currentDestination?.id)
            // With the race's replay preview running, "Race info" opens the picked race's detail.
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<nu.veldezo.event_core.feature.route.RouteMapFragment>().single().binding.closeButton.performClick()
            AppHost.settle()
            activity.findViewById<View>(R.id.race_detail).performClick()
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
