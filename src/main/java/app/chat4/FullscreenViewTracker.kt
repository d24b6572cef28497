/*
 * Builds and sends the fullscreen-image-view analytics event for a chat message.
 * ChatViewModel.trackFullscreenView runs it on the IO dispatcher. Like the video-start job, it
 * fills the view model's chat and show caches on first use.
 */
package app.chat4

import app.analytics.EventTracker
import app.analytics.putChatParams
import app.analytics.putDateParams
import app.analytics.putShowParams
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import com.google.android.gms.measurement.internal.w1_2
import events.AnalyticsEvent
import java.util.Date

class FullscreenViewTracker(
    private val item: MessageContent,
    private val viewModel: ChatViewModel,
    private val analytics: EventTracker
) {
    fun track() {
        // Other kinds of message content send nothing.
        if (item is ChatMessageContent) {
            val chatId = viewModel.chatId
            if (chatId != null) {
                // The lookup happens only while the cache is null, so later calls on the same view
                // model skip the database.
                if (viewModel.chat == null) {
                    viewModel.chat = viewModel.chatService.chatDao.findById(chatId)
                }
                val chat = viewModel.chat
                if (chat != null) {
                    if (viewModel.channel == null) {
                        viewModel.channel = viewModel.showService.showDao.findShowById(chat.showId)
                    }
                    val channel = viewModel.channel
                    if (channel != null) {
                        val message = item.chatMessage
                        val event = AnalyticsEvent.IMAGE_FULLSCREEN_VIEW
                        val params = w1_2(12)
                        params.putShowParams(channel)
                        params.putChatParams(chat)
                        params.l("type", "message_type", message.type.toString())
                        params.l("origin", "message_origin", message.origin.toString())
                        params.putDateParams("message", message.messageTime, channel.timeZone)
                        // Message age is in whole seconds: the millisecond difference is truncated
                        // by the division, so 2,999 ms gives 2. A message time in the future gives
                        // a negative value.
                        params.k((Date().getTime() - message.messageTime.getTime()) / 1000, "secondsElapsed", "seconds_elapsed")
                        analytics.send(event, params)
                    }
                }
            }
        }
    }
}
