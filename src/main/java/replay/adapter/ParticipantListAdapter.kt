package replay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.data.model.Participant

/**
 * The race replay's participant list: one checkable row per participant of the race, checked when
 * the participant is drawn in the replay ([selection] holds their ids). Tapping a row hands the
 * participant to [onClick] (ReplayObserver case 3 toggles it in the selection).
 */
class ParticipantListAdapter(
    val selection: StateFlow<Set<Long>>,
    val onClick: (Any?) -> Unit,
) : ListAdapter<Participant, ParticipantListAdapter.ParticipantViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        return ParticipantViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = getItem(position)
        holder.view.text = participant.getFullName()
        holder.view.isChecked = participant.participantId in selection.value
        holder.view.setOnClickListener {
            onClick(participant)
            // The selection changed: redraw the row's check mark.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class ParticipantViewHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Participant>() {
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) =
                oldItem.participantId == newItem.participantId

            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
