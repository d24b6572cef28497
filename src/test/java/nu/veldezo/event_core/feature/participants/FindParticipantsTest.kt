package nu.veldezo.event_core.feature.participants

import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J19: from the timeline, find participants shows the event's races to pick from. */
@RunWith(RobolectricTestRunner::class)
class FindParticipantsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun findParticipantsShowsTheEventsRaces() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
            AppHost.settle()
            assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "10K")))
        } finally {
            stopServers()
        }
    }
}
