package app.chat5

import app.model2.ChatMessage
import callbacks.ResultCallbacks
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sync.Completion

class ChatMessageHandler(
    private val repository: ChatMessageRepository,
    private val min: Date,
    private val time: Completion,
    private val mode: Int
) :
    (ChatMessage?) -> Unit {
    /**
     * A null message still completes the Completion, so waiters are never left hanging.
     */
    override operator fun invoke(message: ChatMessage?) {
        if (message != null) {
            val callback = if (mode == 0) ResultCallbacks.saveCallback else ResultCallbacks.resaveCallback
            // The message is re-dated to min, and sortOrder matches it in milliseconds, so it
            // sorts at that instant.
            val updated = message.copy(createdAt = min)
            updated.sortOrder = min.time
            val list = listOf(updated)
            // Saving runs on IO in GlobalScope. Completion is signalled before the save finishes.
            GlobalScope.launch(Dispatchers.IO) {
                ChatMessageProcessor(list, repository, callback)()
            }
        }
        time.complete()
    }
}
