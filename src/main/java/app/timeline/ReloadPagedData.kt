package app.timeline

import app.repository.SyncSingleEventContinuation

class ReloadPagedData(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val event = safeApiCall {
            app.repository.SyncSingleEventContinuation()
        }.resourceData

        // On a failed sync, multiEventState keeps its previous value.
        event ?: return

        viewModel.multiEventState.value = viewModel.hasMultipleEvents()
    }
}
