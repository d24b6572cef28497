/*
 * Turns taps on the ranking screen into actions; the constructor's `type` code decides which
 * action a given instance performs. Types 0 to 3 open another destination, and all but type 0
 * first send an analytics event. Type 4 scrolls the results list back to the top, and any other
 * value handles the profile button. Destination arguments are read from the fragment's view model
 * or from `AppPreferences` at tap time, so they always reflect the current selection.
 */
package app.ranking

import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties as EventParams
import app.util.navigateToAction
import app.navigation.navigateSafe
import app.settings2.AppPreferences
import app.ui.CenteringSmoothScroller
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * `type` is fixed for the listener's lifetime, so one instance is needed per button. Any value
 * outside 0..4, including negative ones, falls through to the profile branch.
 */
class RankingClickListener(private val fragment: RankingListFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val selectedRace = fragment.viewModel.selectedRankingLive.value
                // When nothing is selected yet, -1 is passed as the id rather than null.
                fragment.permissions.navigateSafe(RankingListDirections.toRaceList(selectedRace?.id ?: -1L))
            }

            1 -> {
                fragment.viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_filter", EventParams())
                )
                // Uses the persisted last-viewed ranking, which `RankingListObserver` type 0
                // writes, rather than the live view model selection.
                val lastId = AppPreferences.lastViewedRanking ?: -1L

                fragment.permissions.navigateSafe(
                    RankingListDirections.toRankingFilter(
                        lastId
                    )
                )
            }

            2 -> {
                fragment.viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_search", EventParams())
                )
                val selectedRace = fragment.viewModel.selectedRankingLive.value
                val selectedRanking = fragment.viewModel.rankingSelectionLive.value
                // Each id falls back to -1 on its own, so a race can be passed without a ranking,
                // or the reverse.
                fragment.permissions.navigateSafe(
                    RankingListDirections.toSearchRanking(
                        raceId = selectedRace?.id ?: -1L,
                        rankingId = selectedRanking?.id ?: -1L
                    )
                )
            }

            3 -> {
                fragment.viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_info", EventParams())
                )
                navigateToAction(
                    R.id.action_ranking_list_to_rankingInfoBottomSheetFragment,
                    fragment.permissions
                )
            }

            4 -> {
                val context = fragment.requireContext()
                CenteringSmoothScroller(context, 1).apply {
                    targetPosition = 0
                }.let {
                    // If the recycler has no layout manager yet, the safe call makes this tap do
                    // nothing.
                    fragment.binding.resultsRecycler.layoutManager?.startSmoothScroll(it)
                }
            }

            else -> {
                fragment.viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_profile", EventParams())
                )
                val participants = fragment.viewModel.rankingList.value ?: emptyList()
                val favorite = fragment.viewModel.myRanking.value
                val isFavoriteParticipant =
                    participants.find { it.participantId == favorite?.participantId }

                // When the user's own ranking entry is already in the loaded list, only the
                // loading flag is raised. Otherwise a profile ranking load starts, and only if a
                // ranking title is known; with no title the tap has no effect.
                if (isFavoriteParticipant != null) {
                    fragment.viewModel.loadingInput.value = true
                } else {
                    fragment.viewModel.rankingTitle?.let {
                        fragment.viewModel.loadProfileRanking(it)
                    }
                }
            }
        }
    }
}
