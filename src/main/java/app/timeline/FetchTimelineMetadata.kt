/*
 * Syncs the timeline through safeApiCall and copies the resulting Timeline's pagination onto the
 * view model.
 */
package app.timeline

import app.repository.TimelineSync
import app.result.dataOrNull
import app.result.safeApiCall
import nu.veldezo.event_core.data.model.Timeline

class FetchTimelineMetadata(
    private val viewModel: EventViewModel,
) {
    suspend operator fun invoke() {
        val updated = safeApiCall {
            TimelineSync(viewModel.timelineRepository).sync()
        }.dataOrNull() as? Timeline

        // A failed call or a non-Timeline result leaves the pagination unchanged.
        updated ?: return

        viewModel.pagination = updated.pagination
    }
}
