package app.paging

import app.queue.QueueRunnerTask
import com.garnoro.close.application.QueueRunnerService
import java.util.Timer

/**
 * A callback run once its work is done, chosen by [case] over the captured value:
 * 7: the queue's stale items are cleared (PurgeStaleShows), so QueueRunnerService starts its
 * one-second QueueRunnerTask tick.
 */
class DispatchLambda(private val case: Int, private val captured: Any?) : () -> Unit {
    override fun invoke() {
        when (case) {
            7 -> {
                val service = captured as QueueRunnerService
                val timer = Timer()
                val timerTask = QueueRunnerTask(service)
                service.timer = timer
                service.timerTask = timerTask
                timer.schedule(timerTask, 0, 1000)
            }
        }
    }
}
