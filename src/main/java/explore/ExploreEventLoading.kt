package explore

import app.repository.loadEvent
import app.result.dataOrNull
import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.Event

/**
 * Fetches the active event again, stores it and makes the fresh copy the active event; without an
 * active event (-1) nothing is fetched, and a failed fetch keeps the current one.
 */
internal suspend fun ExploreViewModel.loadEvent() {
    val eventId = ActiveEventHolder.activeEventId()
    if (eventId == -1L) return
    val event = eventRepository.loadEvent(eventId).dataOrNull() as? Event ?: return
    ActiveEventHolder.setActiveEvent(event)
}

/**
 * Fetches the profile with the active event's settings again and stores it; [ExploreViewModel.profileFlow]
 * then carries the updated settings.
 */
internal suspend fun ExploreViewModel.loadSettings() {
    profileRepository.refreshProfile()
}
