package app.chat5

import android.os.Bundle
import analytics.chatParams
import analytics.showParams
import com.google.android.gms.measurement.internal.w1_2
import com.garnoro.close.model.transfer.AllChatMessages
import events.AnalyticsEvent
import events.ChatCallTrigger

/**
 * Sends one analytics event per fetch. Nothing is sent when the chat or its show is no longer
 * stored locally.
 */
class FetchChatMessagesAction(
    private val repository: ChatMessageRepository,
    private val chatId: Long,
    private val messages: AllChatMessages,
    private val trigger: ChatCallTrigger,
    private val fallback: Boolean,
) {
    suspend operator fun invoke() {
        val chat = repository.chatService.chatDao.findById(chatId)
        if (chat != null) {
            val show = repository.showService.showDao.findShowById(chat.showId)
            if (show != null) {
                val totalSize = messages.totalSize
                repository.tracker.send(
                    AnalyticsEvent.GET_CHAT_MESSAGES_CALL, w1_2(12).apply {
                        showParams(show)
                        chatParams(chat)
                        l("trigger", "trigger", trigger.label)
                        (b as ArrayList<String>).add("fallback-$fallback")
                        (c as Bundle).putBoolean("fallback", fallback)
                        i(totalSize, "numberOfMessages", "number_of_messages")
                    }
                )
            }
        }
    }
}
