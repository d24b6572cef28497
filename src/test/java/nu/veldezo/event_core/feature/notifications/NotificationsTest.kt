package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.EventHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job J57: the notifications inbox lists the event's notifications (GET events/{eventId}/notifications). */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun theInboxListsTheSeededNotifications() {
        val stopServers = AppHost.startServers()
        try {
            val activity = AppHost.launchReturning(101)
            EventHost.navigate(activity, R.id.action_timeline_to_notificationsFragment)
            val texts = EventHost.allTexts(activity)
            println("NOTIFICATION TEXTS: $texts")
            assertTrue(texts.toString(), texts.any { "Race day tomorrow" in it })
            assertTrue(texts.toString(), texts.any { "Collect your bib before 17:00." in it })
            activity.finish()
            AppHost.settle()
        } finally {
            stopServers()
        }
    }
}
