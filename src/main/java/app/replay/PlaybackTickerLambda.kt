/*
 * Frame-driven loop that moves the view model's playback time forward once per display frame until
 * the time reaches the length in timeSecondsState. At that point it stops playback, pins the time
 * to that length and returns. The frame length is measured once at the start. The loop also ends
 * when the scope is cancelled.
 */
package app.replay

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import kotlinx.coroutines.isActive

class PlaybackTickerLambda(
    private val viewModel: ReplayViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Length of one display frame, measured from two consecutive frames
        val firstFrame = awaitFrame()
        // toMillis truncates, so a 16.7 ms frame counts as 16 ms.
        val frameMillis = Duration.ofNanos(awaitFrame() - firstFrame).toMillis()
        while (scope.isActive) {
            val playbackTime = viewModel.playbackTime.value ?: Duration.ZERO
            // Suspends until the length LiveData has a value.
            val lengthSeconds = viewModel.timeSecondsState.asFlow().first()
            // toSeconds truncates, so with a 5 s length, 4.99 s keeps playing and 5.01 s stops and
            // is set back to exactly 5 s.
            if (playbackTime.toSeconds() >= lengthSeconds) {
                viewModel.stopPlayback()
                viewModel.setPlaybackTime(Duration.ofSeconds(lengthSeconds))
                return
            }
            // Advance by one frame, scaled by the playback speed
            viewModel.setPlaybackTime(playbackTime.plusMillis((viewModel.zoomLevelState.value ?: 1) * frameMillis))
            awaitFrame()
        }
    }
}
