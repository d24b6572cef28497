/*
 * Holds the current event filter in a MediatorLiveData that copies each value from the
 * repository's filter flow, turned into LiveData. The properties filters and eventFilter are
 * second names for the same objects as selectedFilters and currentFilter, not copies.
 */
package app.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.event.model.EventFilter
import app.livedata.ErrorLiveData
import app.repository.EventFilterRepository
import app.viewmodel.BaseViewModel

class EventFilterViewModel(
    val eventFilterRepository: EventFilterRepository
) : BaseViewModel() {

    val selectedFilters = ErrorLiveData(3)
    val filters = selectedFilters

    val currentFilter = MediatorLiveData<EventFilter>()
    val eventFilter = currentFilter

    init {
        // Load the stored filters
        currentFilter.addSource(eventFilterRepository.observeEventFilter().asLiveData()) {
            // Each emission replaces the held filter. The source is only observed while
            // currentFilter itself has an active observer.
            currentFilter.value = it
        }
    }
}
