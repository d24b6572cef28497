package app.listeners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layouts.SwitchPairBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.RaceState

/**
 * The race-state row of the events filter: one switch that limits the events to finished ones
 * ([RaceState.AFTER]); its change goes to [onRaceStatesChanged] (SwitchCallback 0), null when off.
 */
class RaceStateViewHolder(
    val binding: SwitchPairBinding,
    val onRaceStatesChanged: (List<RaceState>?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onRaceStatesChanged: (List<RaceState>?) -> Unit): RaceStateViewHolder {
            val item = SwitchItem(parent.context, null)
            item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            item.setTitle(R.string.event_filter_preset_title_finished)
            return RaceStateViewHolder(SwitchPairBinding(item, item, 0), onRaceStatesChanged)
        }
    }
}

/** SwitchCallback 0's target: the race-state row. */
typealias RaceStateFilterHolder = RaceStateViewHolder
