package app.callbacks

import app.chat5.ChatSyncCoordinator
import app.model2.QueueItem
import event.model.QueueItemStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore

/**
 * Success of sending one queue item ([kind] 14, QueueProcessingCoroutine): the item is marked DONE,
 * so it is not picked up again, and the queue's semaphore is released so the next item is sent.
 */
class IndexedCallback(
    private val queueItem: QueueItem,
    private val queueManager: ChatSyncCoordinator,
    private val semaphore: Semaphore,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        GlobalScope.launch(Dispatchers.Default) {
            queueItem.state = QueueItemStatus.DONE
            queueManager.queueItemDao.update(queueItem)
            semaphore.release()
        }
    }
}
