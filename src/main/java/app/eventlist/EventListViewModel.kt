/*
 * Backs the event list screen by pairing the default event overview with the user's profile,
 * holding list items and a loading flag, and starting a profile check and an overview sync in
 * viewModelScope as soon as it is created. Both coroutines are extension functions in this package
 * that write back through loadingFlow and the repositories, and refreshEvents reruns only the
 * sync.
 */
package app.eventlist

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.eventfilter.RoleSelectionTracker
import event.ActiveEventHolder
import app.repository.EventRepository
import app.data.dao.observeDefaultOverview
import app.repository.ProfileRepository
import com.bugsnag.android.Bugsnag
import app.event.model.ListMarker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event

class EventListViewModel(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val sessionState: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * Emits a new overview and profile pair whenever either source emits, but only after both have
     * emitted at least once.
     */
    val eventOverviews = combine(
        eventRepository.eventsOverviewDao.observeDefaultOverview(),
        profileRepository.observeProfile()
    ) { overview, profile -> overview to profile }

    private val _events = MutableStateFlow<List<ListMarker>>(emptyList())
    val events: MutableStateFlow<List<ListMarker>> = _events

    /**
     * Internal so the profile-check extension can toggle it, while the UI reads the read-only
     * loadingState.
     */
    internal val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()

    init {
        viewModelScope.launch {
            profileCheckCoroutine()
        }
        // Clear the current event state and its crash-report metadata
        // Only written when non-null, so observers of the current event get no redundant null
        // emission.
        if (ActiveEventHolder.currentEvent.value != null) {
            ActiveEventHolder.setActiveEvent(null)
        }
        Bugsnag.clearMetadata("Event")
        refreshEvents()
    }

    fun refreshEvents() {
        viewModelScope.launch {
            eventSyncCoroutine()
        }
    }
}
