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
import participant.detail.ActionToTracxPlus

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
            activity.navController.navigate(ActionToTracxPlus(10102, 1011))
            AppHost.settle()
            assertEquals(R.id.compareFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("TB", "Tom Bakker", "02:20:20")))
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
