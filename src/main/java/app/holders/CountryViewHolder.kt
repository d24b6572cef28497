package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.layouts.IconTextPairBinding

/**
 * Country row of the country list (flag, name, events amount); a tap hands the row's adapter
 * position to [onItemClick].
 */
class CountryViewHolder(
    val binding: IconTextPairBinding,
    val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
    }
}
