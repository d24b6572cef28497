/*
 * Coroutine body that switches to the Default dispatcher and runs a MoveMarkerJob there. It passes
 * the stored passings, the participant's own passings, the view model's replay engine, and the
 * sampling, count, interval and loaded-all settings. invoke suspends until that job returns, and
 * the scope argument is not used.
 */
package app.replay

import android.content.Context
import app.event.model.ParticipantPassings
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSplitsLambda(
    private val viewModel: ReplayViewModel,
    private val context: Context,
    private val samplingSize: Int,
    private val passings: List<*>,
    private val participant: ParticipantPassings,
    private val participantCount: Int,
    private val interval: Duration,
    private val loadedAll: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The engine is read when invoke runs, not when this object is built.
        val replayEngine = viewModel.replayEngine
        // The marker positions are computed off the main thread
        withContext(
            Dispatchers.Default,
            MoveMarkerJob(
                passings,
                participant.passings,
                replayEngine,
                interval,
                context,
                samplingSize,
                participantCount,
                loadedAll
            )
        )
    }
}
