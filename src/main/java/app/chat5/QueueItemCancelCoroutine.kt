/*
 * Builds a LogForCrashlyticsException naming the item, marks the item cancelled through
 * queueItemDao, then releases queueMutex only after that write.
 */
package app.chat5

import app.model2.QueueItem
import com.garnoro.close.utils.LogForCrashlyticsException
import java.util.concurrent.Semaphore

internal suspend fun queueItemCancelCoroutine(
    queueItem: QueueItem,
    queueManager: ChatSyncCoordinator,
    queueMutex: Semaphore
) {
    LogForCrashlyticsException("Cancel, mark as CANCELLED queue item " + queueItem.id)
    queueManager.queueItemDao.cancel(queueItem)
    "semaphore release by cancel - queue item " + queueItem.id
    queueMutex.release()
}
