package app.timeline

import app.repository.TimelineSync

class FetchTimelineMetadata(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val updated = safeApiCall {
            app.repository.TimelineSync()
        }.resourceData

        // A failed sync keeps the previous pagination.
        updated ?: return

        viewModel.pagination = updated.pagination
    }
}
