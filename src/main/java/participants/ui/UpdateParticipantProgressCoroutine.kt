package participants.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/** Keeps a DURING participant's progress ring moving: recomputed once a second while it runs. */
class UpdateParticipantProgressCoroutine(
    private val holder: ParticipantProgressViewHolder,
    private val participant: Participant,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            holder.binding.progress.setProgress(participant.calculateProgress().getProgressFraction())
            delay(1000L)
        }
    }
}
