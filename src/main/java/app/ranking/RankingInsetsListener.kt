/*
 * Places the ranking screen's app bar inside the system insets and handles pull-to-refresh,
 * reloading whichever list is currently relevant.
 */
package app.ranking

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingInsetsListener(private val fragment: RankingListFragment) : WindowInsetsListener,
    RefreshListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsState): WindowInsetsState {
        val barsInsets = insets.getInsets(519)
        val appBar = fragment.binding.appBarLayout
        val params = appBar.layoutParams as ViewGroup.MarginLayoutParams
        // Only the left, right and top insets become margins; the bottom margin is left unchanged.
        params.leftMargin = barsInsets.left
        params.rightMargin = barsInsets.right
        params.topMargin = barsInsets.top
        // Assigning the params again makes the view lay itself out with the new margins.
        appBar.layoutParams = params
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onRefresh() {
        // A non-null selected ranking id reloads that ranking's list; otherwise the race list is
        // reloaded. The -1 fallback only applies if the value turns null between the two reads.
        if (fragment.viewModel.selectedRankingIdLive.value != null) {
            fragment.viewModel.loadRankingList(fragment.viewModel.selectedRankingIdLive.value ?: -1L)
        } else {
            fragment.viewModel.loadRaceList()
        }
    }
}
