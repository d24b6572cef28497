/*
 * Shows or hides a scroll-to-top button as a list scrolls, shared by six screens. The
 * constructor's `type` chooses which fragment class `fragment` is cast to and which recycler and
 * button are used. The reported scroll offsets are ignored. Instead, each branch asks the
 * recycler's LinearLayoutManager for the first visible item and compares it with a threshold.
 */
package app.ranking

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * `fragment` must be the class that `type` expects, and its recycler must use a
 * LinearLayoutManager, or the casts below throw.
 */
class ScrollToTopListener(private val fragment: Fragment, private val type: Int) :
    View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (type) {
            0 -> {
                val rankingFragment = fragment as RankingListFragment
                val manager = rankingFragment.binding.resultsRecycler.layoutManager as LinearLayoutManager
                // The button appears once the first visible item is past index 2: index 3 shows
                // it, index 2 hides it. An empty list reports -1 and hides it.
                rankingFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }

            1 -> {
                val searchFragment = fragment as SearchRankingFragment
                val manager = searchFragment.binding.recycler.layoutManager as LinearLayoutManager
                searchFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }

            2 -> {
                val eventsFragment = fragment as SearchEventsFragment
                val manager = eventsFragment.binding.recyclerView.layoutManager as LinearLayoutManager
                // This screen uses a lower threshold of 1, so the button already appears when
                // index 2 is the first visible item.
                eventsFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 1) View.VISIBLE else View.GONE
            }

            3 -> {
                val findFragment = fragment as FindParticipantsFragment
                val manager = findFragment.binding.searchResults.layoutManager as LinearLayoutManager
                findFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }

            4 -> {
                val participantsFragment = fragment as SearchParticipantsFragment
                val manager =
                    participantsFragment.binding.searchResults.layoutManager as LinearLayoutManager
                participantsFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }

            else -> {
                val timelineFragment = fragment as TimelineFragment
                val manager = timelineFragment.binding.timelineList.layoutManager as LinearLayoutManager
                timelineFragment.binding.scrollToTopButton.visibility =
                    if (manager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
            }
        }
    }
}
