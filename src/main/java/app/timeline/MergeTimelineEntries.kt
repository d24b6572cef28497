/*
 * Fetches one timeline by id, saves its pagination, then appends its updates after the ones
 * already shown.
 */
package app.timeline

import app.repository.TimelineFetcher
import app.result.dataOrNull
import app.result.safeApiCall
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline

class MergeTimelineEntries(
    private val viewModel: EventViewModel,
    private val timelineId: String,
) {
    suspend operator fun invoke() {
        val updated = safeApiCall {
            TimelineFetcher(viewModel.timelineRepository, timelineId).fetch()
        }.dataOrNull() as? Timeline

        updated ?: return

        viewModel.pagination = updated.pagination

        // With no current Timeline there is no merge, though the pagination has already been set.
        val current = viewModel.timelineItems.value as? Timeline ?: return
        // Existing entries come first and fetched ones after, with no deduplication, so 3 current
        // plus 2 fetched gives 5.
        val mergedEntries = mutableListOf<ListUpdate>().apply {
            addAll(current.updates)
            addAll(updated.updates)
        }
        viewModel.timeline.value = current.copy(updates = mergedEntries)
    }
}
