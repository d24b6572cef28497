/*
 * Sends the video-start analytics event for one chat message, using the chat and show cached on
 * the view model.
 */
package app.chat4

import app.chat.content.ChatMessageContent
import app.analytics.EventTracker

class ChatMessageShowJob(
    private val item: ChatMessageContent,
    private val viewModel: ChatViewModel,
    private val analytics: EventTracker
) {
    fun show() {

        viewModel.chatId?.let { chatId ->
            if (viewModel.chat == null) {
                // Chat and show are each loaded only while the cache is null; a missing chat id,
                // chat or show sends no event.
                viewModel.chat = viewModel.chatService.chatDao.findById(chatId)
            }

            viewModel.chat?.let { chat ->
                if (viewModel.channel == null) {
                    viewModel.channel = viewModel.showService.showDao.findShowById(chat.showId)
                }
                viewModel.channel?.let { channel ->
                    analytics.trackVideoStart(channel, chat, item.chatMessage)
                }
            }
        }

    }
}
