/*
 * Fetches one event, stores in default preferences whether the server reports exactly one event
 * overall, and returns the page.
 */
package app.repository

import app.settings2.AppPreferences
import app.extensions.putPair
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

// Extension function for EventRepository
internal suspend fun EventRepository.syncSingleEvent(): PagedCollection<Event> {
    val response = eventApi.getEvents(
        limit = 1,
    )
    deleteEvents(response.items)

    // Missing pagination is taken as one event, storing true; a total of 3 stores false.
    val totalEvents = response.pagination?.total ?: 1
    val isSingleEvent = totalEvents == 1
    val editor = AppPreferences.defaultPreferences.edit()
    editor.putPair("is_single_event" to isSingleEvent)
    editor.apply()

    return response
}
