/*
 * Reacts to observed view model values for the ranking screen and writes them into its views,
 * adapters and navigation. The constructor's `type` code picks the branch, and each branch casts
 * the untyped value to what it expects, so a mismatch throws a ClassCastException. The branches
 * cover: the chosen ranking, a participant tap, the refresh spinner, the filter and search
 * buttons, list submission, and the linked participant card. The card is filled in two steps, with
 * identity and avatar in type 6 and live position and progress in type 8. The final branch reloads
 * data when a profile value arrives.
 */
package app.ranking

import android.view.View
import analytics.AnalyticsEvent
import analytics.EventProperties as EventParams
import androidx.core.content.ContextCompat as ContextHolder
import app.dispatch3.CommitCallback
import app.event.model.ParticipantStats
import coil.dispose
import coil.load
import app.navigation.navigateSafe
import app.settings2.AppPreferences
import event.ActiveEventHolder
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Implemented as a plain function type, so one instance can be passed wherever an `(Any?) -> Unit`
 * observer is accepted.
 */
class RankingListObserver(private val fragment: RankingListFragment, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                val ranking = t as Ranking
                val rankingId = ranking.id
                val selectedRanking = fragment.viewModel.selectedRankingInput
                // The preference and the view model input are only written when the id actually
                // changes, so re-emitting the same ranking triggers no new load.
                if (rankingId != selectedRanking.value) {
                    AppPreferences.setLastViewedRanking(rankingId)
                    selectedRanking.value = rankingId
                }
            }

            1 -> {
                val participant = t as Participant
                fragment.viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_participant", EventParams(participant.participantId))
                )
                // Navigation uses the participant's tracking key, not its participant id.
                fragment.permissions.navigateSafe(participant.trackingKey)
            }

            2 -> {
                fragment.binding.swipeRefresh.setRefreshing(t as Boolean)
            }

            3 -> {
                val show = t as Boolean
                val binding = fragment.binding
                // An active filter takes the event's tint; otherwise the `color_on_background_40`
                // resource is used.
                binding.filterButton.imageTintList =
                    if (show) ActiveEventHolder.activeTint() else ContextHolder.getColorStateList(
                        fragment.requireContext(),
                        R.color.color_on_background_40
                    )
            }

            4 -> {
                val show = t as Boolean
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                fragment.binding.searchButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }

            5 -> {
                val list = t as List<Any>
                fragment.listAdapter.submitList(list, CommitCallback(1, list, fragment))
            }

            6 -> {
                val participant = t as Participant?
                if (participant != null) {
                    // Find the position of the participant in the ranking list
                    // and highlight it
                    val adapter = fragment.rankingAdapter
                    // The highlighted id is stored even when the participant is not in the current
                    // list. This lets `RankingUpdateObserver` locate the row later, once it
                    // appears.
                    adapter.highlightedId = participant.participantId
                    val position = adapter.currentList.indexOfFirst {
                        it is Participant && it.participantId == participant.participantId
                    }
                    if (position != -1) {
                        adapter.highlightItem(position)
                    }

                    fragment.binding.linkedParticipant.apply {
                        val active = ActiveEventHolder.activeStrokeColor()
                        progressRing.setFinishedStrokeColor(active)
                        followButton.visibility = View.INVISIBLE
                        positionText.setTextColor(ActiveEventHolder.activeTextColor())
                        avatarImage.apply {
                            // Any pending image request is cancelled and the old drawable cleared
                            // first, so a previous participant's avatar cannot show or arrive
                            // late.
                            dispose()
                            setImageDrawable(null)
                            participant.profile?.avatarUrl?.let { avatarUrl ->
                                load(avatarUrl)
                            }
                        }
                        initialsText.apply {
                            text = participant.initials
                            // Initials appear only when no avatar URL exists, so exactly one of
                            // the two is visible.
                            visibility =
                                if (participant.profile?.avatarUrl == null) View.VISIBLE else View.GONE
                        }
                        nameText.text = participant.getFullName()
                    }
                }
            }

            7 -> {
                val show = t as Boolean
                fragment.binding.linkedParticipant.root.visibility = if (show) View.VISIBLE else View.GONE
            }

            8 -> {
                val pair = t as Pair<*, *>
                val result = pair.first as ParticipantStats
                // The pair must be (ParticipantStats, RaceState) in that order.
                val state = pair.second as RaceState
                val participant = result.participant

                fragment.binding.linkedParticipant.apply {
                    positionText.text = when (state) {
                        // Before the race the start number is shown, or an empty string if there
                        // is none. After that the formatted position is shown.
                        RaceState.BEFORE -> participant.startNumber ?: ""
                        else -> participant.formatPosition()
                    }
                    statusText.text = result.describeStatus(fragment.requireContext(), null)
                    // The fraction is scaled to the ring's max; for example 0.25 with a max of 100
                    // gives 25.
                    progressRing.progress = (result.getProgressFraction() * progressRing.max).toInt()
                    // This choice uses the participant's own race state, not the state passed in
                    // the pair.
                    timeText.text = when (participant.state.raceState) {
                        RaceState.BEFORE -> ""
                        else -> participant.getFormattedTime()
                    }
                }
            }

            9 -> {
                val participants = t as List<Any>
                val viewModel = fragment.viewModel
                val firstPosition = viewModel.rankingList.value?.firstOrNull()?.currentPosition ?: 1
                // The gap is shown only when a search query is active and the first loaded row is
                // not position 1. For example, a first row at position 5 with a query shows it. An
                // empty list defaults to 1, so no gap is shown.
                val showGap = firstPosition != 1 && viewModel.searchQuery != null
                // A non-null next page token tells the adapter more rows can be loaded.
                val hasMore = fragment.viewModel.nextPageToken != null
                fragment.rankingAdapter.submitList(participants, showGap, hasMore)
            }

            else -> {
                // The cast only checks that a Profile arrived; the value itself is not used. The
                // reload matches `RankingInsetsListener.onRefresh`.
                t as Profile
                if (fragment.viewModel.selectedRankingIdLive.value != null) {
                    fragment.viewModel.loadRankingList(fragment.viewModel.selectedRankingIdLive.value ?: -1L)
                } else {
                    fragment.viewModel.loadRaceList()
                }
            }
        }
    }
}
