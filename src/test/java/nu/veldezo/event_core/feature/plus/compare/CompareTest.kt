package nu.veldezo.event_core.feature.plus.compare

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
import participant.detail.ActionToTracxPlus
import java.util.concurrent.TimeUnit

/**
 * Job J27: compare (Plus) opened for a participant, as the participant detail's compare action does; the billing
 * stand-in answers unpaid, and the user sees the selected participant's card with the result from the REST stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CompareTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun compareShowsTheSelectedParticipant() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The start's timeline refresh (its participant sync waits 500 ms of the main clock) ends first,
            // as it does before a user taps through; it replaces the stored participants.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            AppHost.settle()
            activity.navController.navigate(ActionToTracxPlus(10102, 1011))
            val expected = listOf("TB", "Tom Bakker", "02:20:20")
            var texts = EventHost.allTexts(activity)
            for (round in 1..10) {
                if (texts.containsAll(expected)) break
                AppHost.settle()
                texts = EventHost.allTexts(activity)
            }
            assertEquals(R.id.compareFragment, activity.navController.currentDestination?.id)
            assertTrue(texts.toString(), texts.containsAll(expected))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
