package participants.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/** Keeps a DURING participant's progress ring moving: the fraction done, scaled to the ring's max, once a second. */
class UpdateParticipantProgressCoroutine(
    private val holder: ParticipantProgressViewHolder,
    private val participant: Participant,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val ring = holder.binding.progress
            ring.setProgress((participant.calculateProgress().getProgressFraction() * ring.max).toInt())
            delay(1000L)
        }
    }
}
