package app.race

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemRaceDateBinding

/** A date header row; a tap reports the row's position. */
class DateViewHolder(
    val binding: ItemRaceDateBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
