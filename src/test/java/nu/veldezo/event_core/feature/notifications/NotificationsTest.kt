package nu.veldezo.event_core.feature.notifications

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

/** Job J57: the notifications inbox opened from the timeline shows the event's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theInboxShowsTheEventsNotifications() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            // The event the install chose before is loaded again first (the timeline's event).
            for (round in 1..10) if (event.ActiveEventHolder.hasActiveEvent()) break else AppHost.settle()
            activity.navController.navigate(R.id.action_timeline_to_notificationsFragment)
            // The list is debounced by 200 ms on the main looper's clock: it moves on while the load comes back.
            for (round in 1..10) {
                AppHost.settle()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                if ("Race day tomorrow" in EventHost.allTexts(activity)) break
            }
            assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
            val texts = EventHost.allTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Race day tomorrow", "Record field on the start line")))
            assertTrue(texts.toString(), "Swim start moved 10 minutes" !in texts)
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
