package app.chat

import app.analytics.EventParams
import app.analytics.EventTracker
import app.model2.AppUser
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.Show
import app.model2.ShopProduct
import com.google.android.gms.measurement.internal.w1_2
import events.AnalyticsEvent

class ChatAnalyticsTracker(
    val tracker: EventTracker,
    private val chatInfo: AppUser?,
    val chatProvider: () -> Pair<Show?, Chat?>,
) {

    /** The show and chat the tracked events belong to. */
    val showAndChatProvider: () -> Pair<Show?, Chat?> get() = chatProvider

    /** The signed-in app user; nothing is tracked without one. */
    val appUser: AppUser? get() = chatInfo

    fun trackCarouselItemDisplayed(chatMessage: ChatMessage?, position: Int, numberOfItems: Int) {
        val (show, chat) = chatProvider.invoke()
        // Nothing is sent unless the show, chat and user are all present.
        if (show != null && chat != null && chatInfo != null) {
            val params = w1_2(12)
            EventParams.putShowParams(params, show)
            EventParams.putChatParams(params, chat)
            if (chatMessage != null) {
                // Each string takes two keys, with camelCase first and snake_case second.
                params.l("type", "message_type", chatMessage.type)
                params.l("origin", "message_origin", chatMessage.origin.toString())
                chatMessage.caption?.let { params.l("carouselName", "carousel_name", it) }
            }
            // For integers the value comes first, then the two keys.
            params.i(position, "position", "position")
            params.i(numberOfItems, "numberOfItems", "number_of_items")
            tracker.send(AnalyticsEvent.CAROUSEL_ITEM_DISPLAYED, params)
        }
    }

    fun trackShopProductBuyFail(chatMessage: ChatMessage, shopProduct: ShopProduct?, position: Int) {
        val (show, chat) = chatProvider.invoke()
        // Requires a show, a chat and the product; unlike carousel tracking, a missing user does not
        // block the event.
        if (tracker != null && show != null && chat != null && shopProduct != null) {
            val eventType = AnalyticsEvent.SHOP_PRODUCT_BUY_FAIL
            val params =
                EventParams.buildProductParams(show, chat, chatMessage, shopProduct)
            // The position is passed to the quantity step alongside the product.
            EventParams.addQuantityParams(params, position, shopProduct)
            tracker.send(eventType, params)
        }
    }
}
