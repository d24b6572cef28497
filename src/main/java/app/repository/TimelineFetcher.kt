/*
 * Fetches one timeline page by its page string and stores nothing.
 */
package app.repository

class TimelineFetcher(
    val repository: TimelineRepository,
    val page: String,
) {
    suspend fun fetch() = repository.timelineApi.getTimelinePage(page)
}
