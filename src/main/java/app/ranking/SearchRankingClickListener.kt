/*
 * Toolbar click listeners for the search ranking screen: one leaves the screen, the other scrolls
 * the list back to its start.
 */
package app.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.CenteringSmoothScroller
import app.ui2.UiHelpers
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

fun SearchRankingFragment.onCloseClick() = View.OnClickListener {
    UiHelpers.hideKeyboard(this, binding.back.windowToken)
    navController.navigateUp()
}

fun SearchRankingFragment.onScrollToTopClick(): View.OnClickListener {
    return View.OnClickListener {
        // Targets item 0. If no layout manager is attached, the click does nothing.
        val smoothScroller: RecyclerView.SmoothScroller = CenteringSmoothScroller(requireContext(), 1).apply {
            targetPosition = 0
        }

        binding.recycler.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
