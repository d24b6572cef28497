package client.engine

import kotlinx.coroutines.CompletableJob
import java.util.concurrent.CancellationException

class CancelHandler(
    private val job: CompletableJob,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // kind 0 cancels the job on failure; any other kind runs the completion call.
        when (kind) {
            // A null cause means normal completion, so nothing is cancelled.
            0 -> if (cause != null) {
                // Only the failure message is carried over; the original cause object is not
                // attached.
                job.cancel(CancellationException(cause.message))
            }
            else -> job.complete()
        }
    }
}
