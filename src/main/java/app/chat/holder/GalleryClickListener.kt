/*
 * Opens the image viewer for one of the first two members of a grouped chat message. Index 0 picks
 * contents[0], and any other index, such as 1 or 5, picks contents[1].
 */
package app.chat.holder

import android.view.View
import app.chat.content.ChatMessageContent
import app.chat.content.ChatMessageGroupContent
import com.garnoro.close.ui.chat.ChatFragment

class GalleryClickListener(
    val host: ChatMessageViewHolder,
    val chatMessageContent: ChatMessageContent,
    val index: Int,
) : View.OnClickListener
{

    override fun onClick(view: View)
    {
        when (index)
        {
            // Both branches cast host.callback to ChatFragment and the content to
            // ChatMessageGroupContent, so any other callback or content type throws
            // ClassCastException at click time.
            0 ->
            {
                (host.callback as ChatFragment)
                    .goToImageViewer(
                        ((chatMessageContent as ChatMessageGroupContent)
                            .contents[0] as ChatMessageContent)
                            .chatMessage
                    )
            }

            else ->
            {
                (host.callback as ChatFragment)
                    .goToImageViewer(
                        ((chatMessageContent as ChatMessageGroupContent)
                            .contents[1] as ChatMessageContent)
                            .chatMessage
                    )
            }
        }
    }
}
