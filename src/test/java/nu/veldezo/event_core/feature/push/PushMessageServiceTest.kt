package nu.veldezo.event_core.feature.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.events.EventApiServer

/**
 * The FCM service registers a new push token at the event API stand-in, and shows a
 * race notification for a data message.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun aNewTokenIsRegisteredAndAMessageIsShown() {
        val stopServers = AppHost.startServers()
        // This test's own event API stand-in (its push tokens are read below), in place of the shared one.
        val api = EventApiServer().start().applyToSystemProperties()
        try {
            val activity = AppHost.launchReturning(101)
            val service = Robolectric.buildService(PushMessageService::class.java).create().get()
            service.onNewToken("fcm-token-test")
            AppHost.settleUntil { api.pushTokens() == setOf("fcm-token-test") }
            assertEquals(setOf("fcm-token-test"), api.pushTokens())

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            service.onMessageReceived(
                RemoteMessage.Builder("app@fcm").addData("title", "Eva Jansen finished")
                    .addData("message", "Eva Jansen finished the marathon").addData("category", "general").build()
            )
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            AppHost.settleUntil { shadowOf(manager).allNotifications.any { shadowOf(it).contentTitle?.toString() == "Eva Jansen finished" } }
            val shown = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle?.toString() }
            assertTrue(shown.toString(), shown.contains("Eva Jansen finished"))
            activity.finish()
            AppHost.settle(3)
        } finally {
            api.stop()
            stopServers()
        }
    }
}
