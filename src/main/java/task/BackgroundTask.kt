package task

import com.garnoro.close.application.BackgroundService
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.TimerTask

/**
 * BackgroundService's one-second tick: once the app has gone to the background (no chat screen
 * shown for the controller's transition time) the service stops, which closes its socket.
 */
class BackgroundTask(val service: BackgroundService) : TimerTask() {
    override fun run() {
        if (CloseChannelController.isInBackground) {
            service.stopSelf()
        }
    }
}
