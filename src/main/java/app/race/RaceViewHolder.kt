package app.race

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ListItemRaceBinding

/** A race row; a tap reports the row's position. */
class RaceViewHolder(
    val binding: ListItemRaceBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
