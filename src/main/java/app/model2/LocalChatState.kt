/*
 * Keeps a chat's local counts of undownloaded and unread messages, its last opened tab and its
 * presence state. As a data class, its equality, hashing and copy come from all seven constructor
 * fields.
 */
package app.model2

import event.model.ChatPresenceState
import event.model.ChatTab
data class LocalChatState(
    @JvmField val localChatStateId: Long,
    @JvmField val chatId: Long,
    @JvmField val notDownloadedChatMessages: Long,
    @JvmField val unreadChatMessages: Long,
    @JvmField val unreadInfoMessages: Long,
    @JvmField val lastOpenedTabIndex: ChatTab?,
    @JvmField val chatPresenceState: ChatPresenceState
) {
    /**
     * Another name for lastOpenedTabIndex.
     */
    val selectedTab: ChatTab? get() = lastOpenedTabIndex

    /** A copy with another remembered tab. */
    fun copy(selectedTab: ChatTab?): LocalChatState = copy(lastOpenedTabIndex = selectedTab)

    /**
     * Starts a fresh state with id 0, zero counts, no tab and JOINED.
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
