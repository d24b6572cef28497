package app.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The push rule the notification jobs rest on: the category of a data message picks the id its
 * notification is shown under (so a newer push of the same kind replaces the older one).
 */
@RunWith(RobolectricTestRunner::class)
class PushCategoryRulesTest {

    @After
    fun stopTheApplicationsKoin() {
        System.clearProperty("eventapp.api.baseUrl")
        stopKoin()
    }

    /** official_results -3, general -2, article -1; a participant category without its participant 0. */
    @Test
    fun theCategoryPicksTheNotificationId() {
        // The unread-count refresh after each push finds no event API (a closed local port): its failure is ignored.
        System.setProperty("eventapp.api.baseUrl", "http://127.0.0.1:9/")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val shown = mutableMapOf<Int, String>()
        for (category in listOf("official_results", "general", "article", "participant_passed")) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "t-$category").addData("category", category).build())
            AppHost.settle(10)
        }
        for (id in listOf(-3, -2, -1, 0)) {
            shadowOf(manager).getNotification(id)?.let { shown[id] = shadowOf(it).contentTitle.toString() }
        }
        assertEquals(
            mapOf(-3 to "t-official_results", -2 to "t-general", -1 to "t-article", 0 to "t-participant_passed"),
            shown
        )
        // Each notification opens its own message: the article one the article, not the last push.
        assertEquals("article", shadowOf(shadowOf(manager).getNotification(-1).contentIntent).savedIntent.getStringExtra("category"))
    }
}
