package feature.ui

import app.timeline.progressFraction
import app.timeline.updateProgress
import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/** Recalculates the participant's race progress about once per second while the holder is resumed. */
class ParticipantProgressJob(
    private val holder: TimelineViewHolder,
    private val participant: Participant,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            (holder.binding.updateProgress as DonutProgress).progress = participant.calculateProgress().progressFraction
            delay(1000L)
        }
    }
}
