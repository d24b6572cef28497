package app.purchase2


import app.event.StartupCallback
import app.analytics.putChatParams
import app.analytics.putDateParams
import app.analytics.putShowParams
import app.model2.PurchasedItem
import events.AnalyticsEvent
import com.google.android.gms.measurement.internal.w1_2
import java.util.Date

internal class PurchaseOpenTrackingCoroutine(
    private val owner: StartupCallback,
    private val chatMessageUuid: String,
    private val purchaseId: Long,
    private val purchasedItem: PurchasedItem,
) {
    /**
     * Each lookup is cached on owner and skipped when already set; a null result at any step ends
     * the run without sending an event.
     */
    suspend fun run() {
        if (owner.chatMessage == null) {
            val service = owner.chatMessageService
            owner.chatMessage = service.chatMessageDao.findByUuid(chatMessageUuid)
        }
        val message = owner.chatMessage ?: return
        if (owner.chat == null) {
            val service = owner.chatService
            // The chat is looked up by purchaseId, not by a chat id from the message.
            owner.chat = service.chatDao.findById(purchaseId)
        }
        val chat = owner.chat ?: return
        if (owner.show == null) {
            val service = owner.showService
            owner.show = service.showDao.findShowById(chat.showId)
        }
        val show = owner.show ?: return
        val tracker = owner.tracker

        val item = purchasedItem
        tracker.send(
            AnalyticsEvent.PURCHASE_OPEN,
            w1_2(12).apply {
                putShowParams(show)
                putChatParams(chat)
                l("type", "message_type", message.type.toString())
                l("origin", "message_origin", message.origin.toString())
                putDateParams("message", message.messageTime, show.timeZone)
                // Elapsed whole seconds from the message time to now, truncated; a message 90500
                // ms old gives 90.
                k(
                    (Date().time - message.messageTime.time) / 1000,
                    "secondsElapsed",
                    "seconds_elapsed",
                )
                // The purchase name is added only when present; a null name leaves that parameter
                // out.
                item.name?.let { name ->
                    l("purchase", "purchase_name", name)
                }
            },
        )
    }
}
