/*
 * Holds one chat message as a data class, plus mutable state declared in the body: retry count,
 * error text, attachments, sort order and auto-play flags. Only constructor fields take part in
 * equals, hashCode and copy, so two messages that differ only in, say, retryCount are equal. A
 * copy gets fresh body values.
 */
package app.model2

import event.model.MessageOrigin
import event.model.MessageType
import java.util.Date

data class ChatMessage(
        @JvmField val uuid: String,
        @JvmField val chatId: Long,
        @JvmField val sticky: Boolean,
        @JvmField val fromUserId: Long,
        @JvmField val toUserId: Long,
        @JvmField val messageTime: Date,
        @JvmField val type: String,
        @JvmField var body: String?,
        @JvmField var subject: String?,
        @JvmField val imageUrl: String?,
        @JvmField val read: Boolean,
        @JvmField val attachmentCount: Int,
        @JvmField val visibility: Int,
        @JvmField val origin: MessageOrigin,
        @JvmField val thumbnailUrl: String?,
        @JvmField val linkUrl: String?,
        @JvmField var caption: String?,
        @JvmField val replyToId: Long?,
        @JvmField var title: String?,
        @JvmField var subtitle: String?
) : Comparable<ChatMessage> {
    @JvmField var retryCount: Int = 0
    @JvmField var errorText: String? = null
    @JvmField var attachments: List<PublicImage>? = null

    /**
     * Defaults to the creation time in milliseconds, so a message whose order is never set sorts
     * by when the object was built; sortTime reads this same value.
     */
    var sortOrder = Date().time
    var lastModified = Date()

    val sortTime: Long get() = sortOrder

    /** Bit 1: the message's video was auto-played once. */
    var autoPlayFlags: Int = 0

    /** Marks the message as seen in full screen (bit 1), so the chat does not auto-play its video again. */
    fun markViewed() {
        autoPlayFlags = autoPlayFlags or 1
    }

    /** Whether the message's link opens inside the app: the service's value, stored in [read]'s place. */
    val openUrlInApp: Boolean get() = read

    val url: String? get() = imageUrl

    fun messageType(): MessageType? = resolveType()

    /**
     * Compares type exactly, case included, against each enum constant name; any string with no
     * match gives UNSUPPORTED, so neither function ever returns null.
     */
    fun resolveType() = MessageType.values().firstOrNull { it.name == this.type }
            ?: MessageType.UNSUPPORTED

    /**
     * Orders ascending by sortOrder; ties fall through to attachmentCount, then fromUserId, then
     * messageTime.
     */
    override fun compareTo(other: ChatMessage) =
            compareValuesBy(this, other, ChatMessage::sortOrder, ChatMessage::attachmentCount, ChatMessage::fromUserId, ChatMessage::messageTime)

    /**
     * Prints only some fields, so messages that differ only in subject or attachments print the
     * same.
     */
    override fun toString(): String =
            "ChatMessage(uuid='$uuid', chatId=$chatId, sticky=$sticky, fromUserId=$fromUserId, toUserId=$toUserId, type=$type, body=$body, origin=$origin, sortOrder=$sortOrder)"
}
