package app.eventlist

import app.result.dataOrNull

/**
 * Syncs the event overview through the repository.
 */
internal suspend fun EventListViewModel.eventSyncCoroutine() {
    requireSessionState()
    // The result is discarded; a failed sync still falls through to the session state update.
    eventRepository.syncEventsOverview().dataOrNull()
    updateSessionState()
}
