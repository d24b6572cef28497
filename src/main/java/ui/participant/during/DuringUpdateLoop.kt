package ui.participant.during

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

// Repeatedly updates the view with the "latest" data from the participant
class DuringUpdateLoop(
    private val self: ParticipantDuringViewHolder,
    private val participant: Participant,
    private val raceState: RaceState?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ends only when the scope is cancelled; delay also throws on cancellation, stopping the
        // loop between ticks.
        while (scope.isActive) {
            // Rebinds the same captured participant each tick, so values are only refreshed from
            // the participant instance held here.
            self.bindParticipant(participant, raceState)
            delay(1_000) // Wait for a second
        }
    }
}
