package participant.detail

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Emits a freshly computed value once per second for as long as the live data is active.
internal suspend fun LiveDataScope<Any?>.statePollingCoroutine(viewModel: ParticipantDetailViewModel) {
    while (true) {
        // The value is computed on the IO dispatcher, and the loop ends only when the live data
        // scope is cancelled.
        emit(withContext(Dispatchers.IO) { computeRaceProgress(viewModel) })
        delay(1000L)
    }
}
