package app.startup

import app.config.SportFacebookConfig
import event.ActiveEventHolder
import kotlinx.coroutines.withTimeoutOrNull
import nu.veldezo.event_core.data.model.StartupState
import app.settings2.AppPreferences
import app.repository.EventRepository
import app.result.unwrap
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class StartupStateResolver(
    private val eventRepository: EventRepository,
    private val eventConfigBridge: SportFacebookConfig,
) {

    /**
     * Single startup check:
     * 1. Try to fetch the event for the launched id (with timeout) and load the stored event.
     * 2. A fetched event is used as truth.
     * 3. A 404 result means there is no event.
     * 4. Otherwise (timeout or other failure) the stored event is used.
     * Without an event the selected event id is cleared.
     */
    suspend fun resolveStartupEvent(eventId: Long): StartupState {
        // Both calls wait at most 3 seconds. On timeout the result is null and the stored event is
        // used.
        val fetchResult = withTimeoutOrNull(3_000L) {
            eventRepository.fetchEvent(eventId)
        }

        // The stored event is read after the fetch, so it may already hold what the fetch just
        // returned.
        val dbEvent = eventRepository.getEvent(eventId)

        val resolvedEvent = when {
            // A non-null error of 404 counts only when no data came back. A 404 overrides any
            // stored event.
            fetchResult?.data != null -> fetchResult.data as Event

            fetchResult?.error?.status == 404 -> null

            else -> dbEvent
        }

        return if (resolvedEvent != null) {
            ActiveEventHolder.setActiveEvent(resolvedEvent)
            StartupState.EventApp(resolvedEvent)
        } else {
            // Clearing the selection and deleting the stored row keeps a missing event from
            // reopening on the next launch.
            AppPreferences.setSelectedEventId(null)
            ActiveEventHolder.setActiveEvent(null)
            eventRepository.deleteEvent(eventId)
            eventConfigBridge.noEventState()
        }
    }

    /**
     * Resolves the startup state from the event list: exactly one event opens that event.
     */
    suspend fun resolveFromPagedCollection(): StartupState {
        val eventsResult = withTimeoutOrNull(3_000L) {
            eventRepository.fetchEvents().unwrap() as PagedCollection<*>?
        }

        // Only a total of exactly 1 opens an event. Zero, several, a missing pagination or a
        // timeout all give the no-event state.
        return eventsResult
            ?.takeIf { it.pagination?.total == 1 }
            ?.let { StartupState.EventApp(it.items[0] as Event) }
            ?: eventConfigBridge.noEventState()
    }
}
