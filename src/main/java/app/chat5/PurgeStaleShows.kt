/*
 * Calls the queue item store's clearState with a cutoff one minute before now, then runs the
 * completion callback on the main dispatcher.
 */
package app.chat5

import app.paging.DispatchLambda
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PurgeStaleShows(
    private val repository: ChatSyncCoordinator,
    private val onComplete: DispatchLambda
) {
    suspend operator fun invoke() {
        // For example, a call at 10:05:30 passes a cutoff of 10:04:30.
        val timestamp = Calendar.getInstance().let {
            it.add(Calendar.MINUTE, -1)
            it.time
        }
        repository.queueItemDao.clearState(timestamp)
        withContext(Dispatchers.Main) {
            onComplete.invoke()
        }
    }
}
