/*
 * Reloads the first page of saved events on swipe-to-refresh and pads the app bar for system-bar
 * insets. The refresh runs in the view model's scope and shows loading first. It then sets the
 * saved count from the pagination total and stores the pagination before hiding loading.
 */
package saved.events.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.shared.data.model.PagedCollection
import app.result.dataOrNull

class SavedEventsInsetsListener(val fragment: SavedEventsFragment) :
    OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.savedEventsViewModel
        viewModel.viewModelScope.launch {
            viewModel.showLoading()
            val collection = dataOrNull(viewModel.eventRepository.getSavedEvents()) as PagedCollection<*>?
            if (collection != null) {
                val pagination = collection.pagination
                // A missing total becomes 0. When the request yields no data, the count and
                // pagination keep their earlier values.
                viewModel.mutableSavedCount.value = pagination?.total ?: 0
                viewModel.pagination = pagination
            }
            viewModel.hideLoading()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(519)
        // Only the left, right and top margins are set; the bottom margin is left as it is.
        fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBarInsets.left
            rightMargin = systemBarInsets.right
            topMargin = systemBarInsets.top
        }
        // Returns the insets unchanged, so they are not consumed here.
        return insets
    }
}
