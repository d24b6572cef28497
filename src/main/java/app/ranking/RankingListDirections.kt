package app.ranking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import java.io.Serializable

/** A navigation from the rankings screen: its action and the destination's arguments. */
data class RankingListAction(override val actionId: Int, private val args: Bundle) : NavDirections {
    override val arguments: Bundle get() = args
}

/** Where the rankings screen's buttons go. */
object RankingListDirections {

    /** The race list sheet, with the shown race preselected; the picked race comes back as "request_selected_race". */
    fun toRaceList(selectedRaceId: Long): NavDirections =
        RankingListAction(R.id.action_ranking_list_to_race_list, bundleOf("selectedRaceId" to selectedRaceId))

    /** The filters of a ranking (RankingFilterFragmentArgs). */
    fun toRankingFilter(rankingId: Long): NavDirections =
        RankingListAction(R.id.action_ranking_list_to_rankingFilterFragment, bundleOf("rankingId" to rankingId))

    /** The search in a ranking (SearchRankingArgs). */
    fun toSearchRanking(raceId: Long, rankingId: Long, filters: Map<String, String> = emptyMap()): NavDirections =
        RankingListAction(
            R.id.action_ranking_list_to_searchRankingFragment,
            bundleOf("raceId" to raceId, "rankingId" to rankingId, "filters" to HashMap(filters) as Serializable)
        )
}
