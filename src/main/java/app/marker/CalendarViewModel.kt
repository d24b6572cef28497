package app.marker

import androidx.lifecycle.MutableLiveData
import app.repository.SettingsRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import nu.veldezo.shared.data.model.Pagination

/**
 * The events calendar: the list's paging state, and the one automatic scroll to the
 * events around the current date (see app/eventlist/EventSideEffectHandler).
 */
class CalendarViewModel(val settingsRepository: SettingsRepository) : BaseViewModel() {

    // The paging of the last loaded page; its next link says whether another page exists.
    var pagination: Pagination? = null

    // The number of pages asked for; the list loads a page each time this grows.
    val requestedPages = MutableStateFlow(1)

    var hasScrolledToDate = false

    val scrollPosition = MutableLiveData<Int>()

    fun loadNextPage() {
        if (pagination?.links?.next == null) return
        requestedPages.value = requestedPages.value + 1
    }
}
