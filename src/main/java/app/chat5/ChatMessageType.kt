package app.chat5

import event.model.MessageType

/**
 * The type strings (ChatMessage.type) of the messages that carry linked data: a shop product, a
 * survey, a timetable (countdown clock) or a purchased item collection.
 */
object ChatMessageType {
    val SHOP_SELL_ONCE = MessageType.SHOP_PRODUCT.name
    val SURVEY = MessageType.SURVEY.name
    val TIMETABLE = MessageType.COUNTDOWN_CLOCK.name
    val PURCHASED_ITEM_COLLECTION = MessageType.PURCHASED_ITEM_COLLECTION.name
}
