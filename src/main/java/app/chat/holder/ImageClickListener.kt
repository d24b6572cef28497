/*
 * Routes a tap on chat media to the host's ChatFragment: mode 0 opens the image viewer and any
 * other mode opens the video viewer.
 */
package app.chat.holder

import android.view.View
import app.model2.ChatMessage
import com.garnoro.close.ui.chat.ChatFragment

class ImageClickListener(
    val host: ChatMessageViewHolder,
    val chatMessage: ChatMessage,
    val mode: Int,
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        if (mode != 0)
        {
            (host.callback as ChatFragment).goToVideoViewer(chatMessage)
        } else
        {
            (host.callback as ChatFragment).goToImageViewer(chatMessage)
        }
    }
}
