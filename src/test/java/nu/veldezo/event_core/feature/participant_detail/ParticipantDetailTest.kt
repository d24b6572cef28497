package nu.veldezo.event_core.feature.participant_detail

import app.nav.ParticipantDetailBottomSheetAction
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job J23: a participant's detail sheet (after the race) shows the participant and the finish time. */
@RunWith(RobolectricTestRunner::class)
class ParticipantDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theDetailSheetShowsTheParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The start's timeline refresh (its participant sync waits 500 ms of the main clock) ends first,
            // as it does before a user taps through; it replaces the stored participants.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settle()
            activity.navController.navigate(ParticipantDetailBottomSheetAction(10102))
            AppHost.settle()
            assertEquals(R.id.participantDetailBottomSheetFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.any { "Tom Bakker" in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
