package app.eventfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.event.model.EventFilter
import app.repository.EventFilterRepository
import app.repository.EventRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Pagination

/**
 * View model of the events search: the typed [query] combined with the saved event filter
 * is searched on the event API; [dummy] holds the results and [dummy2] the saved filter.
 */
class EventFilterViewModel(
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
    val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {

    /** The text typed in the search field. */
    val query = MutableLiveData<String>()

    /** Paging links of the last result page; null when there is no further page. */
    var pagination: Pagination? = null

    /** The saved event filter the search is combined with. */
    val dummy2: LiveData<EventFilter?> = eventFilterRepository.observeEventFilter().asLiveData()

    private val results = MediatorLiveData<List<Any>>()

    /** Results of the last search. */
    val dummy: LiveData<List<Any>> = results

    private var searchJob: Job? = null

    init {
        results.addSource(query) { search() }
        results.addSource(dummy2) { search() }
    }

    /** Searches again with the current query and saved filter; a running search is replaced. */
    fun search() {
        val filter = (dummy2.value ?: EventFilter()).copy(query = query.value)
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            showLoading()
            try {
                // A failed search keeps the results shown so far.
                runCatching { eventRepository.searchEvents(filter) }
                    .onSuccess { events ->
                        pagination = null
                        results.value = events
                    }
            } finally {
                hideLoading()
            }
        }
    }

    /** Adds the results of a next page (see [pagination]) after those shown. */
    fun addResults(events: List<Any>) {
        results.value = results.value.orEmpty() + events
    }

    /** Clears the saved filter, keeping the typed query. */
    fun clearFilters() {
        viewModelScope.launch { eventFilterRepository.saveEventFilter(EventFilter()) }
    }
}
