package app.chat

/** Which list a message view holder serves: the chat tab or the info tab. */
enum class MessageAdapterType {
    CHAT,
    INFO
}
