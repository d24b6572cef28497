/*
 * Lets one Function1 serve two callers by downcasting its untyped fields per kind. For kind 0,
 * target, argument and extra must be a QueueItem, a ChatSyncCoordinator and a Semaphore. A server
 * failure then marks the item failed, and any other failure retries it. Both run on the Default
 * dispatcher and receive the semaphore that QueueProcessingCoroutine waits on. Otherwise extra
 * must be the callback that receives the collection.
 */
package app.chat5

import app.chat3.PurchasedItemCollectionFull
import app.model2.QueueItem
import app.failure.Failure
import app.failure.ApiErrorFailure as ServerFailure
import app.chat5.PurchasedItemImageSync as PurchasedItemService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.Semaphore

/**
 * Callback shared by two uses: kind 0 handles a failed queue item,
 * any other kind stores a purchased item collection and forwards it.
 */
class QueueCallback(
    private val target: Any?,
    private val argument: Any?,
    private val extra: Serializable,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * A mismatch between kind and the real argument types fails at once with a ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val failure = p1 as Failure
                val semaphore = extra as Semaphore
                if (failure is ServerFailure) {
                    val queueItem = target as QueueItem
                    val coordinator = argument as ChatSyncCoordinator
                    GlobalScope.launch(Dispatchers.Default) {
                        MarkQueueItemFailedCoroutine(queueItem, failure, coordinator, semaphore, null).invokeSuspend(Unit)
                    }
                } else {
                    val coordinator = argument as ChatSyncCoordinator
                    val queueItem = target as QueueItem
                    GlobalScope.launch(Dispatchers.Default) {
                        queueItemRetryCoroutine(queueItem, coordinator, semaphore)
                    }
                }
            }
            else -> {
                val collection = p1 as PurchasedItemCollectionFull
                val service = target as PurchasedItemService
                val key = argument as String
                // The save is only launched, and the forwarding callback below runs right away.
                // The receiver can therefore get the collection before it has been stored.
                GlobalScope.launch(Dispatchers.Default) {
                    savePurchasedItemCollection(service, collection, key)
                }
                @Suppress("UNCHECKED_CAST")
                (extra as (PurchasedItemCollectionFull) -> Unit).invoke(collection)
            }
        }
    }
}
