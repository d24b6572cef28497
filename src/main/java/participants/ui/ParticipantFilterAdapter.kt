package participants.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.model.SelectableRace
import app.race.SelectableItemDiffCallback
import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.data.model.Race

/**
 * The race filter row of the find-participants screen: one filter button per race, checked when
 * the race is the selected one. A tap gives the race to [listener].
 */
class ParticipantFilterAdapter(val listener: (Race) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SelectableItemDiffCallback(21)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val button = FilterButton(parent.context, null)
        val holder = object : RecyclerView.ViewHolder(button) {}
        button.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener((getItem(position) as SelectableRace).race)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as SelectableRace
        val button = holder.itemView as FilterButton
        button.setText(item.race.name)
        button.checked = item.selected
    }
}
