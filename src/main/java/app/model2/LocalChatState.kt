package app.model2

import event.model.ChatPresenceState
import event.model.ChatTab
/**
 * As a data class its equals, hashCode and copy cover all seven constructor fields.
 */
data class LocalChatState(
    val localChatStateId: Long,
    val chatId: Long,
    val notDownloadedChatMessages: Long,
    val unreadChatMessages: Long,
    val unreadInfoMessages: Long,
    val lastOpenedTabIndex: ChatTab?,
    val chatPresenceState: ChatPresenceState
) {
    /**
     * Initial state for a chat: id 0, all counters zero, no tab remembered and presence JOINED.
     */
    constructor(chatId: Long) : this(
        0L,
        chatId,
        notDownloadedChatMessages = 0L,
        unreadChatMessages = 0L,
        unreadInfoMessages = 0L,
        lastOpenedTabIndex = null,
        chatPresenceState = ChatPresenceState.JOINED
    )
}
