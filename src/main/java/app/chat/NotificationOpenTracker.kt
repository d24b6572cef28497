/*
 * Logs an analytics event when a chat is opened from a notification. The block loads the chat by
 * chatId, then its show by the chat's showId. It sends IN_APP_NOTIFICATION_OPEN for in-app
 * notifications and PUSH_NOTIFICATION_OPEN for any other type. If the chat or the show is not
 * found, nothing is sent.
 */
package app.chat

import app.analytics.EventParams
import app.analytics.EventTracker
import app.analytics.ParamsBuilder
import notification.NotificationSource as NotificationType
import com.google.android.gms.measurement.internal.w1_2
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

internal class NotificationOpenTracker(
    private val viewModel: ChatViewModel,
    private val chatId: Long,
    private val notificationType: NotificationType,
    private val eventLogger: EventTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chat = viewModel.chatService.chatDao.findById(chatId)
        if (chat != null) {
            val show = viewModel.showService.showDao.findShowById(chat.showId)
            if (show != null) {
                when (notificationType) {
                    NotificationType.IN_APP -> {
                        eventLogger.send(AnalyticsEvent.IN_APP_NOTIFICATION_OPEN, w1_2(12).apply {
                            ParamsBuilder.dateFormat
                            // Both branches attach the same show and chat parameters, and only the
                            // event name differs.
                            EventParams.putShowParams(this, show)
                            EventParams.putChatParams(this, chat)
                        })
                    }
                    else -> {
                        eventLogger.send(AnalyticsEvent.PUSH_NOTIFICATION_OPEN, w1_2(12).apply {
                            ParamsBuilder.dateFormat
                            EventParams.putShowParams(this, show)
                            EventParams.putChatParams(this, chat)
                        })
                    }
                }
            }
        }
    }
}
