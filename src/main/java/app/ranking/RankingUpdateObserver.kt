/*
 * Applies live updates to the ranking screen. Type 0 merges one changed participant into the view
 * model's ranking list. Any other type scrolls the results to the participant highlighted by
 * `RankingListObserver`.
 */
package app.ranking

import androidx.lifecycle.Observer
import app.ui.CenteringSmoothScroller
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingUpdateObserver(private val fragment: RankingListFragment, private val type: Int) :
    Observer<Any> {

    override fun onChanged(o: Any) {
        when (type) {
            0 -> {
                val participant = o as Participant
                val rankingList = fragment.viewModel.rankingList
                // A mutable copy is edited, so the LiveData receives a new list object rather than
                // a list mutated in place.
                val currentList = rankingList.value?.toMutableList() ?: mutableListOf()

                // Replace the changed participant in the ranking list
                val index = currentList.indexOfFirst { it.participantId == participant.participantId }
                // Participants not already in the list are ignored, not appended, and in that case
                // no new value is posted.
                if (index != -1) {
                    currentList[index] = participant
                    rankingList.value = currentList
                }
            }

            else -> {
                // The Boolean only confirms the emission's type; its value does not affect the
                // scroll.
                o as Boolean
                val adapter = fragment.rankingAdapter
                val position = adapter.currentList.indexOfFirst {
                    it is Participant && it.participantId == adapter.highlightedId
                }
                // Nothing happens until the highlighted row exists in the adapter's current list.
                if (position != -1) {
                    // The app bar collapses with animation first, which frees vertical space
                    // before the smooth scroll starts.
                    fragment.binding.appBarLayout.setExpanded(false, true)
                    val context = fragment.requireContext()
                    val scroller = CenteringSmoothScroller(context, 1)
                    scroller.targetPosition = position
                    fragment.binding.resultsRecycler.layoutManager?.startSmoothScroll(scroller)
                }
            }
        }
    }
}
