/*
 * Stores an updated queue item, starts the image dispatch for that item's image key on a separate
 * background coroutine, and then frees one semaphore permit.
 */
package app.chat5


import app.model2.ImageKey
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model2.QueueItem
import event.model.ImageType

internal class QueueItemUploadJob(
    private val queueItem: QueueItem,
    private val repository: ChatSyncCoordinator,
    private val permit: Semaphore
) {
    suspend operator fun invoke() {
        val localId = queueItem.id
        repository.queueItemDao.update(queueItem)
        val imageKey = ImageKey(ImageType.QUEUE_ITEM.name, localId)
        val imageRepository = repository.imageService
        // The launch is not awaited, so the permit is released without waiting for the image work
        // to finish.
        GlobalScope.launch(Dispatchers.Default) {
            DispatchCoroutine(imageRepository, imageKey, null).invokeSuspend(Unit)
        }
        permit.release()
    }
}
