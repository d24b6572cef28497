package participant.detail

import app.logging.Log2
import kotlinx.coroutines.delay

// Syncs the live passings of the participant once a minute.
internal suspend fun fetchPollingCoroutine(viewModel: ParticipantDetailViewModel) {
    while (true) {
        Log2.debug("POLLING: FETCHING")
        // The loop has no exit of its own; it stops only when the calling coroutine is cancelled.
        viewModel.livePassingRepository.syncLivePassing(viewModel.participantId)
        delay(60000L)
    }
}
