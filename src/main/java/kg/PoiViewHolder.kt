package kg

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemPoiBinding

/** A point of interest row under an expanded group; a tap reports the row's position. */
class PoiViewHolder(
    val binding: ItemPoiBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
