package app.dispatch3

import app.ranking.HorizontalRankingAdapter
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Runs once a submitted list is shown; [kind] selects what follows. Kind 1: the rankings screen's
 * tabs ([list]) are in, so the tab row scrolls to the checked ranking.
 */
class CommitCallback(val kind: Int, val list: List<Any>, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as RankingListFragment
                val adapter: HorizontalRankingAdapter = fragment.listAdapter
                val position = adapter.selectedPosition()
                if (position != -1) fragment.binding.rankingRecycler.scrollToPosition(position)
            }
        }
    }
}
