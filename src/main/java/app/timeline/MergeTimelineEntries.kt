package app.timeline

import app.repository.TimelineFetcher

class MergeTimelineEntries(
    private val viewModel: EventViewModel,
    private val timelineId: String,
) {
    /**
     * Appends the fetched page after the existing entries; nothing is deduplicated, so refetching
     * a page repeats entries.
     */
    suspend operator fun invoke() {
        val updated = safeApiCall {
            app.repository.TimelineFetcher(timelineId)
        }.resourceData

        updated ?: return

        // Pagination advances even when there is no current timeline to merge into.
        viewModel.pagination = updated.pagination

        val current = viewModel.timelineItems.value ?: return
        val mergedEntries = mutableListOf<TimelineEntry>().apply {
            addAll(current.entries)
            addAll(updated.entries)
        }
        viewModel.timeline.value = current.copy(entries = mergedEntries)
    }
}
