package nu.veldezo.event_core.feature.participants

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

/** Job J19: from the timeline, find participants shows the event's races; its search finds participants by name. */
@RunWith(RobolectricTestRunner::class)
class FindParticipantsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun findParticipantsShowsTheEventsRaces() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The timeline's "add" card opens find participants.
            ParticipantsHost.openFindParticipants(activity)
            AppHost.settleUntil { AppHost.texts(activity.window.decorView).containsAll(listOf("Marathon", "10K")) }
            assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination?.id)
            val texts = AppHost.texts(activity.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Marathon", "10K")))
            // Tapping the search bar opens the search; searching a name shows the matching participants.
            ParticipantsHost.search(activity, "Jansen")
            assertEquals(R.id.searchParticipantsFragment, activity.navController.currentDestination?.id)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Eva Jansen", "Mila Jansen")) }
            val found = EventHost.allTexts(activity)
            assertTrue(found.toString(), found.containsAll(listOf("Eva Jansen", "Mila Jansen")))
            assertTrue(found.toString(), "Tom Bakker" !in found)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
