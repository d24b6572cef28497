/*
 * Handles taps on a web page message in one of two ways, fixed by which constructor was used: it
 * either opens the message detail sheet or asks the chat fragment to open the message's URL.
 */
package app.chat.holder

import android.view.View
import android.os.Bundle
import chat.ChatMessageDetailSheet
import app.model2.ChatMessage

class WebPageClickListener : View.OnClickListener {

    val owner : WebPageMessageViewHolder
    val chatMessage : ChatMessage
    val mode : Int

    /**
     * Parameter order alone picks the mode: message first gives the detail sheet, holder first
     * gives the URL.
     */
    constructor(chatMessage: ChatMessage, owner: WebPageMessageViewHolder) {
        mode = 0
        this.owner = owner
        this.chatMessage = chatMessage
    }

    constructor(owner: WebPageMessageViewHolder, chatMessage: ChatMessage) {
        mode = 1
        this.owner = owner
        this.chatMessage = chatMessage
    }

    override fun onClick(v: View?) {

        when (mode) {

            0 -> {
                val holder = owner
                val message = chatMessage

                val messageUuid = message.uuid
                val messageDetailFragment = ChatMessageDetailSheet()
                val args = Bundle()
                args.putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
                messageDetailFragment.arguments = args
                // The chat fragment is set before show(), and the holder's own fragment manager
                // hosts the sheet.
                messageDetailFragment.chatFragment = holder.chatFragment
                val fragmentManager = holder.fragmentManager
                messageDetailFragment.show(fragmentManager, "ChatMessageDetailFragment")
            }

            else -> {
                val holder = owner
                val message = chatMessage

                holder.chatFragment.openUrl(message)
            }
        }

    }
}
