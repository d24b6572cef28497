/*
 * Builds the lambdas the search ranking screen gives to its views; each closes over the fragment
 * and reads binding, view model or adapter only when called.
 */
package app.ranking

import app.navigation.navigateSafe
import app.ui2.UiHelpers
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

/**
 * Hides the keyboard through the search bar's window token first, then navigates to the
 * participant's tracking key.
 */
fun SearchRankingFragment.onParticipantClick() = { participant: Participant ->
    UiHelpers.hideKeyboard(this, binding.searchBar.windowToken)
    navController.navigateSafe(participant.trackingKey)
}

fun SearchRankingFragment.onQueryChanged() = { query: String ->
    viewModel.queryTrigger.value = query
}

fun SearchRankingFragment.onRefreshingChanged() = { refreshing: Boolean ->
    binding.swipeRefresh.isRefreshing = refreshing
}

/**
 * The paging flags come from the view model, not from list. If rankings is null or empty, the
 * position defaults to 1. For example, a first position of 51 with a previous cursor set gives
 * hasPrevious true.
 */
fun SearchRankingFragment.onNewResultList() = { list: List<Participant> ->
    val firstId = viewModel.rankings.value?.firstOrNull()?.currentPosition ?: 1
    val hasPrevious = firstId != 1 && viewModel.previousCursor != null
    val hasNext = viewModel.nextCursor != null

    adapter.submitList(list, hasPrevious, hasNext)
}
