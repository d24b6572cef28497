package app.chat3

import app.model2.Chat
import app.model2.LocalChatState

/**
 * The local state is nullable: a chat may have no local state row.
 */
data class ChatWithState(
    val chat: Chat,
    val localChatState: LocalChatState?
)
