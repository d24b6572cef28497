/*
 * Window inset and pull-to-refresh listeners for the search ranking screen.
 */
package app.ranking

import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

fun SearchRankingFragment.setupInsetsHandler() = OnApplyWindowInsetsListener { _, insets ->
    // Keeps the toolbar clear of the insets selected by the type mask
    val systemBars = insets.getInsets(519)
    (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
        leftMargin = systemBars.left
        rightMargin = systemBars.right
        topMargin = systemBars.top
    }.let { binding.toolbar.layoutParams = it }

    // The insets are returned unconsumed, so views below still receive them.
    insets
}

fun SearchRankingFragment.onSearchListener() = SwipeRefreshLayout.OnRefreshListener {
    // A refresh gesture resubmits the search bar's current text as the query.
    viewModel.queryTrigger.value = binding.searchBar.text.toString()
}
