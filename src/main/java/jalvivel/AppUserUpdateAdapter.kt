package jalvivel

import android.view.View
import app.chat.content.ChatMessageContent

/** Fills a chat message detail view with a message's content. */
interface AppUserUpdateAdapter {
    fun bind(view: View, chatMessageContent: ChatMessageContent)
}
