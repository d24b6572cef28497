/*
 * Looks up the participant's race, launches a separate load of its details (id -1 when there is no
 * race), and publishes the race without waiting for that load.
 */
package participant.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

internal suspend fun raceLoader(viewModel: ParticipantDetailViewModel) {
    val participantId = viewModel.participantId
    val race: Race? = viewModel.raceRepository.observeRaceByParticipantId(participantId)
    val raceId = race?.id ?: -1L
    viewModel.viewModelScope.launch { loadRaceDetails(viewModel, raceId) }
    viewModel.passingTimeFlow.value = race
}
