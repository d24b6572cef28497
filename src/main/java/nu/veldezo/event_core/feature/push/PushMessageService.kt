package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.data.dao.LivePassingUpdater
import app.push.LivePassingParser
import app.push.PassingUpdateHandler
import app.push.PushMessageServiceBase
import app.push.PushNotificationHandler
import app.push.PushTokenUploader
import app.repository.EventRepository
import app.repository.NotificationRepository
import app.repository.ParticipantRepository
import app.repository.PushRepository
import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * Firebase messaging service: uploads new push tokens, shows race notifications and stores the
 * live passings of silent pushes. The repositories are filled in by [PushMessageServiceBase].
 */
class PushMessageService : PushMessageServiceBase() {

    lateinit var moshi: Moshi
    lateinit var pushTokenRepository: PushRepository
    lateinit var notificationsRepository: NotificationRepository
    lateinit var livePassingDao: LivePassingUpdater
    lateinit var eventRepository: EventRepository
    lateinit var participantsRepository: ParticipantRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { PushTokenUploader(this@PushMessageService, token).upload() }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        val label = data["label"]
        runBlocking {
            // Silent pushes carry a label and update live passings; the others show a notification.
            if (label != null) PassingUpdateHandler(label, this@PushMessageService, data).handle()
            else PushNotificationHandler(this@PushMessageService, message).handle()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    suspend fun saveLivePassing(passing: LivePassing): Any? = livePassingDao.b(passing)

    suspend fun loadEvent(eventId: Long): Event? =
        eventRepository.getEvent(eventId) ?: runCatching { eventRepository.fetchAndCacheEvent(eventId) }.getOrNull()

    /** Opens the main screen with a notification action (the extra "extra_notification_action"). */
    suspend fun buildActionIntent(requestCode: Int, action: NotificationAction, message: RemoteMessage?): PendingIntent {
        message?.data?.get("event_id")?.toLongOrNull()?.let { loadEvent(it) }
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notification_id", message?.data?.get("notification_id"))
            .putExtra("extra_notification_action", action)
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val REQUEST_CODE = 1001
        const val CHANNEL_ID = "event_notifications"

        /** The request codes of the messages' intents, one per message. */
        private val requestCodes = java.util.concurrent.atomic.AtomicInteger(REQUEST_CODE)

        /** Parses the passing of a silent push and stores it; an unreadable payload is dropped. */
        @JvmStatic
        suspend fun handleSilentPush(service: PushMessageService, label: String?, passing: String?): Any? {
            if (passing == null) return null
            val livePassing = LivePassingParser(service, passing).parse() ?: return null
            return service.saveLivePassing(livePassing)
        }

        /**
         * Builds the notification of a data message. Its intent carries the message's
         * `notification_id`, `category`, `participant` (JSON) and `article_id` to [MainActivity].
         * Null when the message has neither a title nor a body. Each message's intent is kept under
         * its own request code, so every shown notification opens its own message.
         */
        @JvmStatic
        suspend fun buildIntentForMessage(service: PushMessageService, message: RemoteMessage, participant: Participant?): Notification? {
            val data = message.data
            val title = data["title"] ?: message.notification?.title
            val body = data["message"] ?: data["body"] ?: message.notification?.body
            if (title == null && body == null) return null
            val intent = Intent(service, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("notification_id", data["notification_id"])
                .putExtra("category", data["category"])
                .putExtra("article_id", data["article_id"])
            if (participant != null) {
                intent.putExtra("participant", service.moshi.adapter(Participant::class.java).toJson(participant))
            }
            val pendingIntent =
                PendingIntent.getActivity(service, requestCodes.incrementAndGet(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (Build.VERSION.SDK_INT >= 26) {
                val manager = service.getSystemService(NotificationManager::class.java)
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, service.getString(R.string.push_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            return NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        }
    }
}
