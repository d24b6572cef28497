package participant.detail

import app.event.model.ParticipantStats
import app.result.handleResult
import kotlinx.coroutines.CoroutineScope

/**
 * The progress of the view model's participant (position on the course, passed and remaining
 * distance, estimated finish) computed now; null while the participant is not loaded.
 */
internal fun computeRaceProgress(viewModel: ParticipantDetailViewModel): ParticipantStats? =
    viewModel.participantLiveData.value?.calculateProgress()

/** Computes the participant's progress once (see [computeRaceProgress]). */
internal class ParticipantDataLoader(
    private val viewModel: ParticipantDetailViewModel,
) : suspend (CoroutineScope) -> ParticipantStats? {
    override suspend fun invoke(scope: CoroutineScope): ParticipantStats? = computeRaceProgress(viewModel)
}

/** Fetches and stores the race with its route and timelines; the result goes to handleResult. */
internal suspend fun loadRaceDetails(viewModel: ParticipantDetailViewModel, raceId: Long) {
    viewModel.raceRepository.loadRaceDetails(raceId).handleResult()
}
