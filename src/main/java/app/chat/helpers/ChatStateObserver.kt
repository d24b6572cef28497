/*
 * Forwards each observed value to one fragment update picked by `type`. Types 0 to 6 each map to
 * their own call, and any other type auto-plays video for a message. The casts are unchecked, so a
 * value of the wrong kind for its type fails with ClassCastException.
 */
package app.chat.helpers

import app.chat.content.ChatContent
import app.chat.content.MessageContent as InfoItem
import app.chat.content.QueueItemContent
import content.Message
import app.model2.ChatMessage
import com.garnoro.close.ui.chat.ChatFragment

class ChatStateObserver(val chatFragment: ChatFragment, val type: Int) : (Any?) -> Unit {

    // type selects which fragment update receives the value
    override fun invoke(value: Any?) {
        when (type) {
            // Casting to Number accepts Int, Long or any other numeric boxing before converting to
            // Int.
            0 -> chatFragment.trackVisibleItem((value as Number).toInt())
            1 -> chatFragment.isKeyboardVisible = value as Boolean
            2 -> {
                val chatContent = value as ChatContent
                chatFragment.updateChatContent(chatContent)
                val localChatState = chatContent.chatWithState.localChatState
                // Presence is forwarded only when the chat has a local state; otherwise only the
                // content is updated.
                if (localChatState != null) {
                    chatFragment.chatPresenceStateUpdated(localChatState.chatPresenceState)
                }
            }
            3 -> chatFragment.updateChatMessages(value as List<Message>)
            4 -> chatFragment.updateQueuedChatMessages(value as List<QueueItemContent>)
            // This is the only branch that accepts a null list.
            5 -> chatFragment.updateInfoItems(value as List<InfoItem>?)
            6 -> chatFragment.processRemovedMessages(value as MutableList<ChatMessage>)
            else -> chatFragment.autoPlayVideoForChatMessage(value as ChatMessage)
        }
    }
}
