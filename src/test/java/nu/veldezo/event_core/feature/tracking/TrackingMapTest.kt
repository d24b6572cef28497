package nu.veldezo.event_core.feature.tracking

import android.view.View
import androidx.core.os.bundleOf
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
 * Job J29: the live tracking map, opened as a tile or push does (action_global_tracking with a
 * participant and race) with its map menu; "Races" opens the race list sheet. (The sheet stays empty
 * here: on this path the races are synced only once the map is ready, and the map never is without
 * Google Play services.)
 */
@RunWith(RobolectricTestRunner::class)
class TrackingMapTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theTrackingMapOpensWithItsRaceSelector() {
        val stopServers = AppHost.startServers()
        try {
            // A returning user who has seen the event's welcome and tracking intro.
            app.settings2.AppPreferences.defaultPreferences.edit()
                .putString("welcome_shown", "101").putString("tracking_intro_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_global_tracking,
                bundleOf("participantId" to 10101L, "raceId" to 1011L, "isFromTile" to false))
            val nav = EventHost.navController(activity)
            assertEquals(R.id.tracking, nav.currentDestination?.id)
            assertTrue(EventHost.allTexts(activity).containsAll(listOf("Close", "Races", "Race info")))
            activity.findViewById<View>(R.id.race_select).performClick()
            AppHost.settle()
            assertEquals(R.id.raceListBottomSheetFragment, nav.currentDestination?.id)
            assertTrue(nav.currentBackStackEntry!!.arguments!!.containsKey("selectedRaceId"))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
