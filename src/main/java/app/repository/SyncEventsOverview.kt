/*
 * Fetches the events overview, stores it, then passes the events of its today, upcoming and
 * finished groups, one per event id, to deleteEvents.
 */
package app.repository

import app.data.dao.insertOverview
import nu.veldezo.event_core.data.model.EventsOverview

suspend fun EventRepository.syncEventsOverview(): EventsOverview {
    val overview = eventApi.getEventsOverview()

    eventsOverviewDao.insertOverview(overview)

    // Combine all event groups, keeping each event id once
    val events = (overview.today.items + overview.upcoming.items + overview.finished.items)
        .distinctBy { it.eventId }
    deleteEvents(events)

    return overview
}
