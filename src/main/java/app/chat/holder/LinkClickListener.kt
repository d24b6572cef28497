package app.chat.holder

import android.view.View
import app.chat.content.ChatMessageContent
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Click on a link message: mode 0 is its content block, mode 1 its body text; both open the
 * message's link. The host's callback must be a ChatFragment.
 */
class LinkClickListener(
    val host: ChatMessageViewHolder,
    val content: ChatMessageContent,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        (host.callback as ChatFragment).openUrl(content.chatMessage)
    }
}
