package app.eventlist

import app.repository.syncEventsOverview
import app.result.dataOrNull
import app.result.safeApiCall

/**
 * Syncs the event overview through the repository.
 */
internal suspend fun EventListViewModel.eventSyncCoroutine() {
    // The result is discarded; a failed sync ends the coroutine like a successful one.
    safeApiCall { eventRepository.syncEventsOverview() }.dataOrNull()
}
