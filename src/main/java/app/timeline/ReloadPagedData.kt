/*
 * Syncs the single event and, if that works, recomputes whether several events exist and stores it
 * in multiEventState.
 */
package app.timeline

import app.repository.syncSingleEvent
import app.result.dataOrNull
import app.result.safeApiCall

class ReloadPagedData(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val event = safeApiCall {
            viewModel.eventRepository.syncSingleEvent()
        }.dataOrNull

        // A failed sync keeps the previous multiEventState.
        event ?: return

        viewModel.multiEventState.value = viewModel.hasMultipleEvents()
    }
}
