package mark

/** How a received chat message is acknowledged to the server (markChatMessagesAsReceived). */
object ChatMessageMark {
    /** The list of AllMarkChatMessageUuids a message's uuid goes into, by ordinal. */
    enum class MarkChatMessageType {
        INSERTED,
        UPDATED,
        DELETED
    }
}
