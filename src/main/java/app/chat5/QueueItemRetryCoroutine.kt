package app.chat5

import app.model2.QueueItem
import event.model.QueueItemStatus
import java.util.Calendar
import java.util.concurrent.Semaphore

/**
 * Puts the item back to READY with its payload cleared, then frees one queue permit.
 */
internal suspend fun queueItemRetryCoroutine(
    queueItem: QueueItem,
    queueManager: ChatSyncCoordinator,
    queueMutex: Semaphore
) {
    val instance: Calendar
    // With a positive timeoutSeconds, createdAt is pushed into the future, e.g. 30 sets it to now
    // plus 30 seconds.
    if (queueItem.type.timeoutSeconds > 0) {
        instance = Calendar.getInstance()
        instance.add(Calendar.SECOND, queueItem.type.timeoutSeconds)
        queueItem.createdAt = instance.time
    }

    queueItem.payload = null
    queueItem.state = QueueItemStatus.READY
    queueManager.queueItemDao.update(queueItem)
    "semaphore release by retry - queue item " + queueItem.id
    queueMutex.release()
}
