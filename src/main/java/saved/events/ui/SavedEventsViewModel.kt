package saved.events.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import app.viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination

/**
 * ViewModel for managing saved events.
 *
 * Holds the saved events, the number of saved events and the current pagination.
 */
class SavedEventsViewModel(
    val eventRepository: EventRepository
) : BaseViewModel() {
    /**
     * Null until the first successful load; a null next link means no further page.
     */
    var pagination: Pagination? = null

    val mutableSavedCount = MutableLiveData<Int>()
    /**
     * Same object as mutableSavedCount, so writes through either name reach the same observers.
     */
    val savedCount = mutableSavedCount

    /**
     * The list follows the cache in the database, so refreshes change it through the repository,
     * not by direct assignment; a null cache yields an empty list.
     */
    val events = MediatorLiveData<List<Event>>().also { mediator ->
        // Follows the first row of the favourite_events_cache table
        mediator.addSource(eventRepository.favouriteEventsCacheDao.getFavouriteEventsCache()) { cache ->
            mediator.value = cache?.events.orEmpty()
        }
    }
}
