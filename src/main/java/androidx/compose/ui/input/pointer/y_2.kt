package androidx.compose.ui.input.pointer

import com.garnoro.close.application.QueueRunnerService

/**
 * The app's merged one-argument callback; [kind] picks the case and fixes the type of [target].
 * Kind 14 takes the queue count of a [QueueRunnerService] tick made while the app is in the
 * background: once the queue is empty the service stops.
 */
class y_2(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                if ((value as Int) == 0) {
                    (target as QueueRunnerService).stopSelf()
                }
            }
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
