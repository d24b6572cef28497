/*
 * Fetches the timeline for ActiveEventHolder's event id, stores it through the DAO, and returns
 * it; a throwing fetch stores nothing.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Timeline

class TimelineSync(
    val repository: TimelineRepository,
) {
    suspend fun sync(): Timeline {
        val timeline = repository.timelineApi.getTimeline(ActiveEventHolder.eventId())
        repository.timelineDao.insertTimeline(timeline)
        return timeline
    }
}
