/*
 * Fills analytics parameter holders for show, chat, message and product events. buildMessageParams
 * starts a new holder with show fields, chat group size, message type, origin, date fields and
 * elapsed seconds. buildProductParams and addQuantityParams add product and quantity fields on top
 * of that. The date helper clones the shared ParamsBuilder formats before setting a zone, so the
 * shared instances are not changed here.
 */
package app.analytics

import app.model2.Chat
import app.model2.ChatMessage
import app.model2.Show
import app.model2.ShopProduct
import com.google.android.gms.measurement.internal.w1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object EventParams {

    val sequence = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

    fun buildMessageParams(show: Show, chat: Chat, chatMessage: ChatMessage): w1_2 {
        return w1_2(12).apply {
            // ParamsBuilder.let only opens a scope; the receiver is still the new holder, so the
            // calls below add to it.
            ParamsBuilder.let {
                putShowParams(show)
                putChatParams(chat)
                l("type", "message_type", chatMessage.type.toString())
                l("origin", "message_origin", chatMessage.origin.toString())
                // Message date, time and zone fields use the show's time zone, not a zone of the
                // message.
                putDateParams("message", chatMessage.messageTime, show.timeZone)
                val messageTime = chatMessage.messageTime
                // Whole seconds from the message to now, truncated by integer division: 90500 ms
                // apart gives 90, and a future message time gives a negative value.
                k((Date().time - messageTime.time) / 1000L, "secondsElapsed", "seconds_elapsed")
            }
        }
    }

    fun buildProductParams(
        show: Show,
        chat: Chat,
        chatMessage: ChatMessage,
        shopProduct: ShopProduct,
    ): w1_2 {
        return buildMessageParams(show, chat, chatMessage).apply {
            // Each product field is added only when non-null, so a product with no price gets no
            // price key.
            shopProduct.name?.let { productName ->
                l("product", "product_name", productName)
            }
            shopProduct.currency?.let { productCurrency ->
                l("currency", "product_currency", productCurrency)
            }
            shopProduct.priceInclTax?.let { productPrice ->
                i(productPrice, "price", "product_price")
            }
        }
    }

    fun addQuantityParams(params: w1_2, quantity: Int, shopProduct: ShopProduct) {
        params.i(quantity, "quantity", "product_quantity")

        // Total is price times quantity, e.g. 250 × 3 = 750; with a null price only the quantity
        // is recorded.
        val totalPrice = shopProduct.priceInclTax?.let { productPrice ->
            productPrice * quantity
        }

        totalPrice?.let { price ->
            params.i(price, "totalPrice", "total_price")
        }
    }

    fun w1_2.putDateParams(
        prefix: String,
        propertyDate: Date,
        propertyTimeZone: TimeZone,
    ) {
        // With prefix "show" the keys become showDate/show_date, then showTime, showTimeZone and
        // showTimestamp.
        val dateString = (ParamsBuilder.dateFormat.clone() as SimpleDateFormat).apply {
            timeZone = propertyTimeZone
        }.format(propertyDate)
        l("${prefix}Date", "${prefix}_date", dateString)

        val timeString = (ParamsBuilder.timeFormat.clone() as SimpleDateFormat).apply {
            timeZone = propertyTimeZone
        }.format(propertyDate)
        l("${prefix}Time", "${prefix}_time", timeString)

        val timeZoneString = propertyTimeZone.id
        l("${prefix}TimeZone", "${prefix}_time_zone", timeZoneString)

        val timestamp = propertyDate.time
        k(timestamp, "${prefix}Timestamp", "${prefix}_timestamp")
    }

    fun w1_2.putChatParams(chat: Chat) {
        i(chat.userIds.size, "group", "chat_group_size")
    }

    /** The call form with the holder passed first, as the chat trackers use it. */
    @JvmName("putChatParamsTo")
    fun putChatParams(params: w1_2, chat: Chat) = params.putChatParams(chat)

    /**
     * The JVM name is needed because the extension form compiles to the same signature with the
     * holder first, and the two would clash.
     */
    @JvmName("putDateParamsTo")
    fun putDateParams(params: w1_2, prefix: String, propertyDate: Date, propertyTimeZone: TimeZone) =
        params.putDateParams(prefix, propertyDate, propertyTimeZone)

    @JvmName("putShowParamsTo")
    fun putShowParams(params: w1_2, show: Show) = params.putShowParams(show)

    fun w1_2.putShowParams(show: Show) {
        l("show", "show_name", show.name)
        l("venue", "venue_name", show.venue)
        putDateParams("show", show.startDateTime, show.timeZone)
    }
}
