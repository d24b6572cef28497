/*
 * Fetches up to 30 events filtered by an optional term, sent as UTF-8 Base64 without line breaks,
 * and returns the page after passing its items to deleteEvents.
 */
package app.repository

import android.util.Base64
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

// Extension function for EventRepository
internal suspend fun EventRepository.searchEventsEncoded(searchTerm: String?): PagedCollection<Event> {
    val response = eventApi.getFilteredEvents(
        filter = searchTerm?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) },
        limit = 30,
    )
    deleteEvents(response.items)
    return response
}
