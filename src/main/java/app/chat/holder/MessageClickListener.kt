/*
 * Handles taps on a purchased item collection message. Action 0 opens the purchases viewer for
 * that message, and any other action asks the holder's chatAdapter to open the message's URL.
 */
package app.chat.holder

import android.content.Intent
import android.view.View
import app.chat.content.ChatMessageContent
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity

class MessageClickListener(
    val holder: PurchasedItemCollectionViewHolder,
    val messageContent: ChatMessageContent,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // PurchasedItemCollectionViewHolder passes 0 for the top content area and 1 for the link
        // button.
        when (action) {
            0 -> {
                val context = holder.itemView.context
                val chatMessage = messageContent.chatMessage
                val intent = Intent(context, PurchasesViewerActivity::class.java).apply {
                    putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
                    putExtra("com.garnoro.close.CHAT_ID", chatMessage.chatId)
                    putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", 0)
                }
                context.startActivity(intent)
            }
            else -> holder.chatAdapter.openUrl(messageContent.chatMessage)
        }
    }
}
