/*
 * Counts the queued items through the coordinator's DAO, then switches to the main dispatcher to
 * hand that count and the chat input to updateQueueCount.
 */
package app.chat5

import androidx.compose.ui.input.pointer.y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueueCountCoroutine(private val queue: ChatSyncCoordinator, private val chatInput: y_2) {
    suspend fun count() {
        val ret = this.queue.queueItemDao.count()
        withContext(Dispatchers.Main) {
            updateQueueCount(this@QueueCountCoroutine.chatInput, ret)
        }
    }
}
