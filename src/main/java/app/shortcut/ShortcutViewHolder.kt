package app.shortcut

import androidx.recyclerview.widget.RecyclerView
import app.layouts.IconTextPairBinding

/**
 * One shortcut row of item_info; a click on the row hands its adapter position to [onItemClick].
 */
class ShortcutViewHolder(
    val binding: IconTextPairBinding,
    onItemClick: (Any?) -> Any,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position)
            }
        }
    }
}
