package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.eventfilter.RoleSelectionTracker
import app.repository.ListShortcutsSyncCoroutine
import app.repository.ShortcutRepository
import app.viewmodel.BaseViewModel
import event.ActiveEventHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Shortcut list of the active event: shows the cached list and refreshes it from the server once,
 * when the view model is created.
 */
class ShortcutListViewModel(
    val shortcutRepository: ShortcutRepository,
    val tracker: RoleSelectionTracker
) : BaseViewModel() {

    /** The cached shortcuts of the active event; empty until the first sync stored them. */
    val shortcuts: LiveData<List<ListShortcut>> =
        shortcutRepository.getListShortcuts().asLiveData().map { it?.items.orEmpty() }

    /** True while the list is being fetched. */
    val hasMore: LiveData<Boolean> = loading

    /** Where a tapped shortcut leads; null for a shortcut type the app does not open. */
    val openShortcut = MutableLiveData<NavDirections?>()

    init {
        viewModelScope.launch {
            showLoading()
            try {
                ListShortcutsSyncCoroutine(shortcutRepository, ActiveEventHolder.currentEventId())()
            } finally {
                hideLoading()
            }
        }
    }

    fun open(shortcut: ListShortcut) {
        openShortcut.value = shortcut.toNavDirections()
    }
}
