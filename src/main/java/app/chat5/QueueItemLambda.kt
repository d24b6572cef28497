/*
 * The tag picks the type p1 is cast to: 0 PurchasedItemCollectionFull, 1 ShopProductFull, 2
 * SurveyFull, any other TimetableFull. Every branch then makes the same markChatMessageAsReceived
 * call on queueItem with queueManager, queueMutex and queueUtil. A wrongly typed or null value
 * makes the cast throw before that call.
 */
package app.chat5

import app.chat3.PurchasedItemCollectionFull
import app.chat3.ShopProductFull
import app.chat3.SurveyFull
import app.chat3.TimetableFull
import mark.ChatMessageMark.MarkChatMessageType
import app.model2.ChatMessage

class QueueItemLambda(
    private val queueItem: ChatMessageRepository,
    private val queueManager: ChatMessage,
    private val queueMutex: MarkChatMessageType,
    private val queueUtil: (Throwable) -> Unit,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (tag) {
           0 -> {
               p1 as PurchasedItemCollectionFull
               queueItem.markChatMessageAsReceived(queueManager,
                   queueMutex,
                   queueUtil)
           }
           1 -> {
               p1 as ShopProductFull
               queueItem.markChatMessageAsReceived(queueManager,
                   queueMutex,
                   queueUtil)
           }
           2 -> {
               p1 as SurveyFull
               queueItem.markChatMessageAsReceived(queueManager,
                   queueMutex,
                   queueUtil)
           }
           else -> {
               p1 as TimetableFull
               queueItem.markChatMessageAsReceived(queueManager,
                   queueMutex,
                   queueUtil)
           }
        }

    }
}
