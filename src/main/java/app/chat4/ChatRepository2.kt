package app.chat4

import app.chat.content.ChatMessageContent
import app.chat5.ChatMessageRepository
import app.chat5.ShopProductRepository
import app.chat5.SurveyService as SurveyRepository
import app.model2.ChatMessage

/**
 * The content of one chat message for its detail sheet. It is built from the message alone (it
 * runs in a LiveData map, on the main thread, so it reads no database); the shop product and
 * survey repositories are kept for the message's linked items.
 */
class ChatRepository2(
    val repository: ChatMessageRepository,
    val shopProductRepository: ShopProductRepository,
    val surveyRepository: SurveyRepository
) {
    /** The content of [chatMessage], or null without a message. */
    operator fun invoke(chatMessage: ChatMessage?): ChatMessageContent? = chatMessage?.let { ChatMessageContent(it) }
}
