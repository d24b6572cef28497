package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.EventRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import app.event.model.EventFilter
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.shared.data.model.Pagination

/**
 * View model of the events list (event picker): the events matching the selected filter
 * preset, loaded from the event API; the list fragment shares it with its parent fragment.
 */
class PagedViewModel(
    val eventRepository: EventRepository,
) : BaseViewModel() {

    private val mutableEvents = MutableLiveData<List<Any>>()
    val events: LiveData<List<Any>> = mutableEvents

    private val mutableLoadingIndicatorVisible = MutableLiveData(false)
    val loadingIndicatorVisible: LiveData<Boolean> = mutableLoadingIndicatorVisible

    /** The event tapped in the list, for the screen to open. */
    private val mutableOpenedEvent = app.event.EventQueue<Event>(0)
    @Suppress("UNCHECKED_CAST")
    val openedEvent: LiveData<Event> = mutableOpenedEvent as LiveData<Event>

    /** Paging links of the last page loaded; null when the list has no further pages. */
    var pagination: Pagination? = null

    private var filter: EventFilter? = null

    init {
        getEvents()
    }

    /** (Re)loads the events for the current filter; a load already running is not repeated, but is followed by one for a filter changed meanwhile. */
    fun getEvents() {
        if (mutableLoadingIndicatorVisible.value == true) return
        mutableLoadingIndicatorVisible.value = true
        val requested = filter
        viewModelScope.launch {
            try {
                // A failed load keeps the events shown so far.
                runCatching { eventRepository.searchEvents(requested) }
                    .onSuccess { events -> if (requested == filter) mutableEvents.value = events }
            } finally {
                mutableLoadingIndicatorVisible.value = false
            }
            if (requested != filter) getEvents()
        }
    }

    /** Filters the list with [preset] and loads it again. */
    fun applyPreset(preset: EventFilterPreset) {
        filter = preset.getFilter()
        pagination = null
        getEvents()
    }

    fun openEvent(event: Event) {
        mutableOpenedEvent.value = event
    }

    /** Adds the events of a next page (see [pagination]) after those shown. */
    fun addEvents(events: List<Event>) {
        mutableEvents.value = mutableEvents.value.orEmpty() + events
    }
}
