package app.model2

import event.model.MessageOrigin
import event.model.MessageType
import java.util.Date

/**
 * Only constructor properties take part in equals, hashCode and copy; retryCount, errorText,
 * attachments, sortOrder and lastModified are ignored by them.
 */
data class ChatMessage(
        val uuid: String,
        val chatId: Long,
        val sticky: Boolean,
        val fromUserId: Long,
        val toUserId: Long,
        val messageTime: Date,
        val type: String,
        var body: String?,
        var subject: String?,
        val imageUrl: String?,
        val read: Boolean,
        val attachmentCount: Int,
        val visibility: Int,
        val origin: MessageOrigin,
        val thumbnailUrl: String?,
        val linkUrl: String?,
        val caption: String?,
        val replyToId: Long?,
        var title: String?,
        var subtitle: String?
) : Comparable<ChatMessage> {
    var retryCount: Int = 0
    var errorText: String? = null
    var attachments: List<PublicImage>? = null

    /**
     * Defaults to creation time in milliseconds, so without an explicit value messages sort in
     * construction order.
     */
    var sortOrder = Date().time
    var lastModified = Date()

    /**
     * An unknown or differently cased type string falls back to UNSUPPORTED instead of throwing.
     */
    fun resolveType() = MessageType.values().firstOrNull { it.name == this.type }
            ?: MessageType.UNSUPPORTED

    /**
     * Ties on sortOrder are broken by attachmentCount, then sender, then messageTime.
     */
    override fun compareTo(other: ChatMessage) =
            compareValuesBy(this, other, ChatMessage::sortOrder, ChatMessage::attachmentCount, ChatMessage::fromUserId, ChatMessage::messageTime)

    override fun toString(): String =
            "ChatMessage(uuid='$uuid', chatId=$chatId, sticky=$sticky, fromUserId=$fromUserId, toUserId=$toUserId, type=$type, body=$body, origin=$origin, sortOrder=$sortOrder)"
}
