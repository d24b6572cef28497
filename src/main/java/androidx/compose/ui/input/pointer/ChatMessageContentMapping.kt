package androidx.compose.ui.input.pointer

import app.chat4.ChatRepository2
import app.model2.ChatMessage

/**
 * The app's merged mapping function; [kind] picks the case. Kind 15 turns the chat message a
 * detail sheet's query gives (or null) into its content through the content use case.
 */
class ChatMessageContentMapping(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15 -> (target as ChatRepository2).invoke(value as ChatMessage?)
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
