package app.purchase2

import app.analytics.EventTracker
import app.chat5.ChatManager
import app.chat5.ChatMessageRepository
import app.chat5.ShowService
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.PurchasedItem
import app.model2.Show

/**
 * Sends the purchase-open analytics event of the purchases viewer. The message, chat and show it
 * needs are looked up once and kept for later opens (PurchaseOpenTrackingCoroutine).
 */
class PurchaseTracker(
    val chatMessageService: ChatMessageRepository,
    val chatService: ChatManager,
    val showService: ShowService,
    val tracker: EventTracker,
) {
    var chatMessage: ChatMessage? = null
    var chat: Chat? = null
    var show: Show? = null

    suspend fun recordPurchaseListOpen(chatMessageUuid: String, chatId: Long, purchasedItem: PurchasedItem) {
        PurchaseOpenTrackingCoroutine(this, chatMessageUuid, chatId, purchasedItem).run()
    }
}
