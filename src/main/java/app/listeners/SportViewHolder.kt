package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.MultiTypeAdapter
import app.filter.FilterActionHandler
import app.layouts.EventFilterSportBinding
import nu.veldezo.event_core.data.model.Sport

/**
 * The sport section of the events filter: its header opens and closes the list of [sports]
 * (MultiClickListener case 2, which hands the section's key to [onStartSelected]); a tapped sport
 * row goes through [sportAdapter]'s FilterActionHandler.
 */
class SportViewHolder(
    val binding: EventFilterSportBinding,
    val onStartSelected: FilterActionHandler,
    val sportAdapter: MultiTypeAdapter,
    val sports: List<Sport>,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.secondaryView.adapter = sportAdapter
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onStartSelected: FilterActionHandler,
            sportAdapter: MultiTypeAdapter,
            sports: List<Sport>,
        ): SportViewHolder = SportViewHolder(
            EventFilterSportBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onStartSelected,
            sportAdapter,
            sports,
        )
    }
}

/** MultiClickListener case 2's target: the sport section. */
typealias ParticipantStatsViewHolder = SportViewHolder
