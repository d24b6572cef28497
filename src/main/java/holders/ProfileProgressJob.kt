package holders

import app.timeline.progressFraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/** Recalculates the profile participant's race progress about once per second while the holder is resumed. */
class ProfileProgressJob(
    private val holder: TimelineProfileViewHolder,
    private val participant: Participant,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            holder.binding.updateProgress.progress = participant.calculateProgress().progressFraction
            delay(1000L)
        }
    }
}
