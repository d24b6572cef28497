package app.chat.actions

import com.garnoro.close.ui.chat.ChatMessageCallback

/** The chat rows' action callback; [kind] picks the case (0: the rows of a chat message list). */
class ChatMessageActions(val kind: Int) : ChatMessageCallback
