package kg

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemPoiGroupBinding

/** A POI group header row; a tap reports the row's position. */
class DateViewHolder(
    val binding: ItemPoiGroupBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
