/*
 * Keeps the Explore toolbar content clear of window insets and reloads event data on pull to
 * refresh. Insets become the left, right and top margins of the toolbar content, and the bottom
 * inset is left unused. A refresh starts the reload in the view model's coroutine scope.
 */
package explore

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreInsetsListener(val fragment: ExploreFragment) : OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(519)
        fragment.binding.toolbarContent.updateLayoutParams<MarginLayoutParams> {
            leftMargin = bars.left
            rightMargin = bars.right
            topMargin = bars.top
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }

    override fun onRefresh() {
        val viewModel = fragment.exploreViewModel
        // The reload runs in viewModelScope, which cancels it when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.refreshEventData() }
    }
}
