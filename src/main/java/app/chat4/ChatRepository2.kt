package app.chat4

import app.chat.content.ChatMessageContent
import app.chat5.ChatMessageRepository
import app.chat5.ShopProductRepository
import app.chat5.SurveyService as SurveyRepository
import app.model2.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The content of one chat message for its detail sheet: the message with the shop product and the
 * survey stored for it. It runs in a LiveData map on the main thread, where Room refuses to read,
 * so the linked items are read on the IO dispatcher while the map waits.
 */
class ChatRepository2(
    val repository: ChatMessageRepository,
    val shopProductRepository: ShopProductRepository,
    val surveyRepository: SurveyRepository
) {
    /** The content of [chatMessage], or null without a message. */
    operator fun invoke(chatMessage: ChatMessage?): ChatMessageContent? = chatMessage?.let { message ->
        ChatMessageContent(message).also { content ->
            runBlocking(Dispatchers.IO) {
                val shopProductDao = shopProductRepository.dao
                content.shopProductFull = shopProductDao.getChatMessageProduct(message.uuid)
                    ?.let { shopProductDao.loadShopProduct(it.shopProductUuid) }
                content.webPage = surveyRepository.surveyDao.getSurveyByChatMessageUuid(message.uuid)
            }
        }
    }
}
