package program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.program.RaceViewHolder
import app.program.runRaceCountdown
import databinding.ItemParticipantStatsBinding
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race
import profile.ProfileSetupCallback

/**
 * The programme sheet's race list: one row per race with its name and a countdown to its start,
 * ticking in the fragment's view lifecycle; a row click hands the race to [onItemClick]
 * (ProfileSetupCallback kind 7 maps the clicked position to the race).
 */
class ProgramAdapter(
    val fragment: Fragment,
    val onItemClick: (Race) -> Unit
) : ListAdapter<Race, RaceViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceViewHolder =
        RaceViewHolder(
            ItemParticipantStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fragment,
            ProfileSetupCallback(7, this)
        )

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val race = getItem(position)
        holder.binding.name.text = race.name
        // A recycled row stops the countdown of the race it showed before.
        holder.listener?.cancel(null)
        holder.listener = fragment.viewLifecycleOwner.lifecycleScope.launch {
            runRaceCountdown(race, holder, 'd', 'h', 'm', 's')
        }
    }

    public override fun getItem(position: Int): Race = super.getItem(position)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Race>() {
            override fun areItemsTheSame(oldItem: Race, newItem: Race) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Race, newItem: Race) = oldItem == newItem
        }
    }
}
