package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.layouts.IconLabelBinding

/**
 * Continent row of the country list; a tap hands the row's adapter position to [onItemClick].
 */
class ContinentViewHolder(
    val binding: IconLabelBinding,
    val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
    }
}
