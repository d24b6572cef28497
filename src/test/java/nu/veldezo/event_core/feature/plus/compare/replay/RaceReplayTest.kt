package nu.veldezo.event_core.feature.plus.compare.replay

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
 * Job J28: the race replay of a participant, opened as compare opens it (action_compare_to_raceReplay
 * into the race_replay_navigation graph its view model is scoped to), over the stand-in's splits.
 */
@RunWith(RobolectricTestRunner::class)
class RaceReplayTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theReplayShowsTheParticipant() {
        val stopServers = AppHost.startServers()
        try {
            app.settings2.AppPreferences.defaultPreferences.edit().putString("welcome_shown", "101").commit()
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_compare_to_raceReplay, bundleOf("participantId" to 10101L, "raceId" to 1011L))
            val nav = EventHost.navController(activity)
            AppHost.settleUntil { EventHost.allTexts(activity).containsAll(listOf("Play", "1x", "2:44")) }
            assertEquals(R.id.raceReplayFragment, nav.currentDestination?.id)
            // The playback controls, the replay running to Eva Jansen's last passing (9,890 s: 2:44).
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Play", "1x", "2:44")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
