package bf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemHeaderBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.LivePassing
import participant.detail.PassingsState

/**
 * Footer list of the participant detail during/after screens: the participant's passings, one
 * row each (timing point name and passing time), in the order of the passings state given to [setItems].
 */
class FooterAdapter : RecyclerView.Adapter<FooterAdapter.PassingViewHolder>() {

    private var items: List<LivePassing> = emptyList()

    fun setItems(state: PassingsState?) {
        this.items = state?.passings.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassingViewHolder =
        PassingViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PassingViewHolder, position: Int) {
        val passing = items[position]
        holder.binding.text.text = passing.timelineName
        holder.binding.action.text = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(passing.passingTime)
    }

    class PassingViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
