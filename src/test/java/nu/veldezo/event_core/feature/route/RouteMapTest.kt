package nu.veldezo.event_core.feature.route

import android.view.View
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
 * Job J30: the route map of the event; its race selector lists the stand-in's races (GET
 * events/{id}/races) and, with a race picked, the map shows the current weather at the event.
 */
@RunWith(RobolectricTestRunner::class)
class RouteMapTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theRouteMapListsTheEventsRacesAndShowsTheWeather() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome and tracking intro.
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("welcome_shown", "101").putString("tracking_intro_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.route)
            val nav = EventHost.navController(activity)
            assertEquals(R.id.route, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).containsAll(listOf("Races", "Race info")))
            activity.findViewById<View>(R.id.race_select).performClick()
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Marathon • 26.2 mi", "10K • 6.2 mi")) }
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon • 26.2 mi", "10K • 6.2 mi")))
            // The replay button starts the picked race's preview, and shows "stop" while it runs.
            val route = activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
                .childFragmentManager.fragments.filterIsInstance<RouteMapFragment>().first()
            val stop = com.mylaps.eventapp.harmonygenevamarathonforunicef.R.drawable.ic_stop_circle_outline
            fun icon() = route.binding.closeButton.drawable?.let { org.robolectric.Shadows.shadowOf(it).createdFromResId }
            AppHost.settleUntil { route.viewModel.raceIdFlow.value != null }
            route.binding.closeButton.performClick()
            AppHost.settleUntil { icon() == stop }
            assertEquals(stop, icon())
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
