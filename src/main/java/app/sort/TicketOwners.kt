package app.sort

import app.chat.content.UserContactInfo
import app.chat.content.UsersInfoContent
import app.model.UserKind

/**
 * The owner shown on a ticket: the chat user whose id is the purchased item's [receiver], named
 * [you] when that user is the app user. Null when there is no receiver or no such user.
 */
fun ticketOwner(usersInfo: UsersInfoContent?, receiver: String?, you: String): TicketItemViewOwnerData? {
    if (usersInfo == null || receiver == null) return null
    val contact = usersInfo.users.filterIsInstance<UserContactInfo>()
        .firstOrNull { it.user.id.toString() == receiver } ?: return null
    val name = if (contact.type == UserKind.APP_USER) you else contact.user.nickname
    return TicketItemViewOwnerData(name, name.firstOrNull()?.uppercase(), contact.imageMeta)
}
