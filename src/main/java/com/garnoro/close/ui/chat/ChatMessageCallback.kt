package com.garnoro.close.ui.chat

/** The action callback a chat message row is built with (kept by the row, see ChatMessageViewHolder). */
interface ChatMessageCallback
