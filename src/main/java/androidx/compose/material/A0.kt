package androidx.compose.material

import app.chat5.ChatMessageRepository
import app.model2.ChatMessage
import mark.ChatMessageMark.MarkChatMessageType

/**
 * The result handler of a SmartAccess action trigger (user registration or status request): once
 * the call has been handled, the trigger message is acknowledged to the server as received.
 */
class A0(
    private val repository: ChatMessageRepository,
    private val chatMessage: ChatMessage,
    private val failureCallback: (Throwable) -> Unit
) : () -> Unit {
    override fun invoke() {
        repository.markChatMessageAsReceived(chatMessage, MarkChatMessageType.INSERTED, failureCallback)
    }
}
