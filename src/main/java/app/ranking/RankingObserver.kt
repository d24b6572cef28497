/*
 * Updates the ranking list fragment's views from observed values, with the constructor's type
 * choosing how each value is read. Type 0 treats the value as a Race and sets the adapter's race
 * state, the race name, the header and the official text's visibility. Any other type treats the
 * value as a Ranking and sets the official text and timing type from their text resources. A null
 * value changes nothing.
 */
package app.ranking

import android.view.View
import androidx.lifecycle.Observer
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingObserver(
    private val fragment: RankingListFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value of the wrong class for the chosen type makes the cast below throw
        // ClassCastException.
        when (type) {
            0 -> {
                if (value != null) {
                    val o = value as Race
                    fragment.rankingAdapter.setRaceState(o.state)
                    fragment.binding.raceName.setText(o.name)
                    val state = o.state
                    // States other than these three leave the header text as it was.
                    if (state == RaceState.BEFORE) {
                        fragment.binding.headerText.setText(fragment.getString(R.string.ranking_header_state_before))
                    } else if (state == RaceState.DURING) {
                        fragment.binding.headerText.setText(fragment.getString(R.string.ranking_header_state_during))
                    } else if (state == RaceState.AFTER) {
                        fragment.binding.headerText.setText(fragment.getString(R.string.ranking_header_state_after))
                    }
                    // The official text is hidden before the race and shown for every other state,
                    // including a null state.
                    fragment.binding.officialText.visibility =
                        if (o.state === RaceState.BEFORE) View.GONE else View.VISIBLE
                }
            }

            else -> if (value != null) {
                val o2 = value as Ranking
                fragment.binding.officialText.setText(fragment.getString(o2.status.textRes))
                fragment.binding.timingType.setText(fragment.getString(o2.timingType.textRes))
            }
        }
    }
}
