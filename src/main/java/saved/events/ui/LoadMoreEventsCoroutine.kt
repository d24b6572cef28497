/*
 * Requests the saved-events page for nextPageId through the view model's repository and, if data
 * comes back, keeps only that page's pagination.
 */
package saved.events.ui

import nu.veldezo.shared.data.model.PagedCollection
import app.result.dataOrNull

suspend fun loadMoreEvents(savedEventsViewModel: SavedEventsViewModel, nextPageId: String) {
    val eventRepository = savedEventsViewModel.eventRepository
    val paged = dataOrNull(eventRepository.getSavedEvents(nextPageId)) as PagedCollection<*>?
    if (paged != null) savedEventsViewModel.pagination = paged.pagination
}
