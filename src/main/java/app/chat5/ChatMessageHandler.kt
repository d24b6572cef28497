package app.chat5

import app.model2.ChatMessage
import callbacks.ResultCallbacks
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatMessageHandler(
    private val repository: ChatMessageRepository,
    private val min: Date,
    private val time: (ChatMessage?) -> Unit,
    private val mode: Int
) :
    (ChatMessage?) -> Unit {
    /**
     * A null message is still reported to [time], so waiters are never left hanging.
     */
    override operator fun invoke(message: ChatMessage?) {
        if (message != null) {
            val callback = if (mode == 0) ResultCallbacks.saveCallback else ResultCallbacks.resaveCallback
            // The message is re-dated to min, and sortOrder matches it in milliseconds, so it
            // sorts at that instant.
            val updated = message.copy(messageTime = min)
            updated.sortOrder = min.time
            val list = listOf(updated)
            // Saving runs on IO in GlobalScope. [time] is told before the save finishes.
            GlobalScope.launch(Dispatchers.IO) {
                ChatMessageProcessor(list, repository, callback)()
            }
        }
        time(message)
    }
}
