/*
 * Loads a paged, filtered list of events for a screen where the user picks a filter preset and
 * types a query. Saved-state arguments supply the starting preset, a selected event id and a focus
 * flag. Each request combines the selected preset's filter with the current query, and a response
 * either replaces or extends the list and records its pagination for loadNextPage. On a first
 * page, the selected event is fetched and appended when it is missing. isLoading drops calls made
 * while a load is in progress.
 */
package eventfilter

import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.EventFilterRepository
import app.repository.EventRepository
import app.viewmodel.BaseViewModel
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import reactive.combineTriple
import app.event.model.ModelRegistry
import nu.veldezo.event_core.data.model.AllFilterPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import java.io.Serializable

class EventFilterViewModel(
    handle: SavedStateHandle,
    private val eventRepository: EventRepository,
    private val eventFilterRepository: EventFilterRepository
) : BaseViewModel() {

    /**
     * The type check runs before the value is read and throws if EventFilterPreset is neither
     * Parcelable nor Serializable. Without the key, the preset is null and init falls back to
     * AllFilterPreset.all.
     */
    private val presetArg: EventFilterPreset? = if (handle.contains(EVENT_FILTER_PRESET_ARG)) {
        if (!Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java) &&
            !Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)
        ) {
            throw UnsupportedOperationException(
                EventFilterPreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        handle.get<EventFilterPreset>(EVENT_FILTER_PRESET_ARG)
    } else {
        null
    }
    /**
     * -1L marks "no event" and later becomes a null selectedEventId. A key that is present but
     * holds null throws instead of falling back.
     */
    private val eventIdArg: Long = if (handle.contains(EVENT_ID_ARG)) {
        handle.get<Long>(EVENT_ID_ARG)
            ?: throw IllegalArgumentException("Argument \"eventId\" of type long does not support null values")
    } else {
        -1L
    }
    private val requestFocusArg: Boolean = if (handle.contains(REQUEST_FOCUS_ARG)) {
        handle.get<Boolean>(REQUEST_FOCUS_ARG)
            ?: throw IllegalArgumentException("Argument \"requestFocus\" of type boolean does not support null values")
    } else {
        false
    }

    val requestFocus = MutableStateFlow(requestFocusArg)
    val requestFocusFlow = requestFocus.asLiveData()

    /*
    Filtering state
     */

    private val selectedPresetState = MutableLiveData<EventFilterPreset>()
    private val modelTypes = MutableLiveData(ModelRegistry.getModelTypes())
    private val eventFilterPresets = eventFilterRepository.observeEventFilter().asLiveData()
    /**
     * The third value is ignored; that source only makes the list recompute when stored presets
     * change. Each model type is marked selected when it equals the current preset. For example,
     * types [A, B] with B selected give [A false, B true].
     */
    val presetsLiveData = combineTriple(
        selectedPresetState, modelTypes, eventFilterPresets
    ).map { (selected, types, _) ->
        types.orEmpty().map { preset ->
            SelectableEventFilterPreset(
                preset = preset, isSelected = preset == selected
            )
        }
    }
    val filterQueryState = MutableLiveData<String>()

    /*
    Events state
     */

    var selectedEventId = if (eventIdArg == -1L) null else eventIdArg
    private val eventsLiveData = MediatorLiveData<List<Event>>()
    val events = eventsLiveData

    /*
    Pagination state
     */

    private val pageNumberState = MutableLiveData(0)
    val pageNumber = pageNumberState
    private val pageLoadState = MutableLiveData<Boolean>()
    val pageLoad = pageLoadState

    /**
     * Holds the last received pagination. When it is null, loadNextPage requests nothing.
     */
    var pagination: Pagination? = null
    private var isLoading = false
    private var filterJob: Job? = null

    /**
     * Each source reloads from the first page, because no continuation URL is passed.
     * MediatorLiveData observes these sources only while events has active observers.
     */
    init {
        // Reload the events when the query or the filter presets change
        eventsLiveData.addSource(filterQueryState) {
            loadPage()
        }
        eventsLiveData.addSource(eventFilterPresets) {
            loadPage()
        }

        // Apply the initial preset
        applyPreset(presetArg ?: AllFilterPreset.all)
    }

    /**
     * Properties and init blocks run in declaration order. This job is declared after init, so
     * this first load already sees the preset set by applyPreset.
     */
    private val initialLoadJob = viewModelScope.launch { loadPage() }

    fun loadPage(continuationUrl: String? = null) {
        // A call made during a running load is dropped, not queued.
        if (isLoading) return

        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            isLoading = true
            pageLoadState.value = true
            // The preset's filter gets its query replaced by the current input, which is null if
            // nothing has been typed. With no preset selected, the AllFilterPreset filter is used
            // without the query.
            val filter = selectedPresetState.value?.getFilter()?.copy(
                query = filterQueryState.value
            ) ?: AllFilterPreset.all.getFilter()
            val response = eventRepository.getEvents(
                filter = filter, continuationUrl = continuationUrl
            )
            (response.data as PagedCollection<Event>?)?.loadPage(isInitial = continuationUrl == null)
            pageLoadState.postValue(false)
            isLoading = false
        }
    }

    /**
     * @param isInitial Whether this is the first page being loaded
     */
    private suspend fun PagedCollection<Event>.loadPage(isInitial: Boolean) {
        val newPagination = this.pagination
        this@EventFilterViewModel.pagination = newPagination
        // Starts from the total reported by pagination, or 0 when it is absent, and gains one if
        // the selected event is appended. For example, a total of 40 plus a missing selected event
        // gives 41.
        var pageNumber = newPagination?.total ?: 0

        // A first page replaces the events shown so far; a next page joins them.
        if (isInitial) b_2.k(eventsLiveData)
        b_2.i(eventsLiveData, this.items)

        // If this is the initial load, make sure the selected event is included
        if (isInitial) {
            val currentEvents = eventsLiveData.value
            // With no selected event id, no item matches. The lookup below then yields null, and
            // nothing is added.
            if (currentEvents != null && currentEvents.none { it.eventId == selectedEventId }) {
                // Load the event from the repository
                val event = selectedEventId?.let { eventRepository.getEvent(it) }

                // If we have the event, add it at the end of the list
                if (event != null) {
                    eventsLiveData.value =
                        ArrayList(eventsLiveData.value ?: listOf()).apply {
                            add(event)
                        }
                    pageNumber++
                }
            }
        }

        pageNumberState.value = pageNumber
    }

    fun loadNextPage() {
        // Does nothing when there is no pagination or no next link. The continuation URL makes
        // loadPage append to the list instead of replacing it.
        pagination?.links?.next?.let {
            viewModelScope.launch { loadPage(it) }
        }
    }

    fun applyPreset(preset: EventFilterPreset) {
        // No load starts here; a reload follows only through the sources registered in init.
        selectedPresetState.value = preset
        // Combine the preset's filter with the current query input
        val filter = preset.getFilter().copy(query = filterQueryState.value)
        viewModelScope.launch { eventFilterRepository.saveEventFilter(filter) }
    }

    companion object {
        const val EVENT_FILTER_PRESET_ARG = "filterPreset"
        const val EVENT_ID_ARG = "eventId"
        const val REQUEST_FOCUS_ARG = "requestFocus"
    }
}
