/*
 * Handles two fragment events: window insets and pull-to-refresh. For insets, the left, right and
 * top system bar insets become app bar margins, and the bottom inset becomes the bottom margin of
 * the empty view's secondary view. For refresh, the view model's scope runs showLoading, a
 * participant sync whose result goes through handleResult, and then hideLoading, in that order.
 */
package app.following

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.result.handleResult
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.following.FollowingFragment

class FollowingInsetsListener(
    val fragment: FollowingFragment
) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(
        view: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // System bar insets become margins of the app bar and of the empty state button
        val systemBarsInsets =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBarsInsets.left
            rightMargin = systemBarsInsets.right
            topMargin = systemBarsInsets.top

        }
        (fragment.binding.emptyView.secondaryView as View).updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = systemBarsInsets.bottom }

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onRefresh() {
        fragment.viewModel.run {
            // All three steps run in one coroutine, so loading is hidden only after the sync
            // result has been handled.
            viewModelScope.launch {
                showLoading()
                participantsRepository.syncParticipants().handleResult()
                hideLoading()
            }
        }
    }
}
