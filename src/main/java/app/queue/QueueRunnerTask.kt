/*
 * A timer task that starts queue processing once a session token exists. While the channel
 * controller reports the app in background, it also launches a queue count on every run. Both
 * coroutines run on GlobalScope with Dispatchers.Default, detached from the task's lifetime.
 */
package app.queue

import androidx.compose.ui.input.pointer.y_2
import app.chat5.QueueCountCoroutine
import app.chat5.QueueProcessingCoroutine
import auth.CloseChannelSdk
import com.garnoro.close.application.QueueRunnerService
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QueueRunnerTask(val service: QueueRunnerService) : TimerTask() {

    override fun run() {
        val hasSessionToken = CloseChannelSdk.token.length != 0

        val scope = GlobalScope
        val dispatcher = Dispatchers.Default

        if (hasSessionToken) {
            val queueService = service.queueService
            if (!queueService.initialized) {
                // The shared service's flag is set before launching, so later timer runs do not
                // start another processor.
                queueService.initialized = true
                scope.launch(dispatcher) { QueueProcessingCoroutine(queueService).process() }
            }
        }

        if (CloseChannelController.isInBackground) {
            scope.launch(dispatcher) { QueueCountCoroutine(service.queueService, y_2(14, service)).count() }
        }
    }
}
