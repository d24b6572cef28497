package af

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemHeaderBinding
import nu.veldezo.event_core.data.model.Participant

/**
 * Header list of the participant detail during/after screens. After the race it shows one row per
 * participant in [distanceTableData] (race time, and position when there is one); during the race
 * the single row shows [participantTitle].
 */
class StatsHeaderAdapter(val fragment: Fragment) : RecyclerView.Adapter<StatsHeaderAdapter.HeaderViewHolder>() {

    var distanceTableData: List<Participant> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var participantTitle: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
        if (distanceTableData.isNotEmpty()) distanceTableData.size else if (participantTitle != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val participant = distanceTableData.getOrNull(position)
        with(holder.binding) {
            if (participant != null) {
                text.text = participant.getFormattedTime()
                val rank = participant.formatPosition()
                action.isVisible = rank.isNotEmpty()
                action.text = rank
            } else {
                text.text = participantTitle
                action.isVisible = false
            }
        }
    }

    class HeaderViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
