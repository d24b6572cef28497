/*
 * Posts a notification for a data push, then refreshes the unread badge. handle decodes the
 * optional participant JSON and picks a notification id from the category. It has
 * PushMessageService build the notification and posts it when permitted. Finally it syncs
 * notification timestamps with the server to update the badge count.
 */
package app.push

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.NotificationBadge
import app.logging.Log2
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.shared.data.network.Status

/**
 * Handles data messages with actual notifications.
 */
internal class PushNotificationHandler(
    private val pushService: PushMessageService,
    private val message: RemoteMessage,
) {

    suspend fun handle() {
        val data = message.data
        // The participant is decoded on the IO dispatcher and is null when the data has no
        // "participant" key.
        val participant = withContext(Dispatchers.IO) {
            (data["participant"] as String?)?.let { json ->
                pushService.moshi.adapter(Participant::class.java).fromJson(json)
                    .also { Log2.d("PUSH_PARTICIPANT: %s", pushService.moshi.adapter(Participant::class.java).toJson(it)) }
            }
        }

        // The notification id depends on the message category
        val notificationId = (data["category"] as String?).let { category ->
            when (category) {
                // Fixed ids make each new message of a category replace the previous one, while
                // participant messages get one notification per participant. Long.MIN_VALUE
                // becomes 0 after toInt, the same id as a participant without an id.
                null -> Long.MIN_VALUE
                "official_results" -> -3L
                "general" -> -2L
                "article" -> -1L
                "participant_passed", "participant_started", "participant_finished" -> participant?.id ?: 0L
                else -> Long.MIN_VALUE
            }
        }.toInt()
        // A null intent or missing permission means nothing is posted, but the badge sync below
        // still runs.
        PushMessageService.buildIntentForMessage(pushService, message, participant)
            ?.takeIf {
                // Below API 33 no runtime permission is needed, while from 33 on
                // POST_NOTIFICATIONS must be granted.
                Build.VERSION.SDK_INT < 33 ||
                    ContextCompat.checkSelfPermission(pushService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            }
            ?.also { notification -> NotificationManagerCompat.from(pushService).notify(notificationId, notification) }

        val result = (pushService.notificationsRepository.syncTimestampsNow())
        when (result.status) {
            // Only a successful sync updates the badge, and other statuses leave the count
            // unchanged.
            Status.SUCCESS -> result.data?.let { NotificationBadge.setUnreadCount((it as NotificationsUnread).count) }
            else -> {}
        }


    }

}
