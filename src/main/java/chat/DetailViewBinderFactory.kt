package chat

import app.model2.ChatMessage
import jalvivel.AppUserUpdateAdapter

/**
 * Gives the binder of a chat message detail sheet: the sheet's message binder (the shop product
 * binder, which also fills the plain message parts), made once the sheet has an activity.
 */
class DetailViewBinderFactory(private val sheet: ChatMessageDetailSheet) {
    fun createBinder(chatMessage: ChatMessage): AppUserUpdateAdapter =
        checkNotNull(sheet.billingEventService) { "No binder for chat message ${chatMessage.uuid}: the sheet has no activity" }
}
