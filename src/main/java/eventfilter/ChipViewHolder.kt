package eventfilter

import androidx.recyclerview.widget.RecyclerView
import bindings.TwoViewBinding

/** A filter preset chip (text_chip); a tap reports the row's position to [clickCallback]. */
class ChipViewHolder(val binding: TwoViewBinding, clickCallback: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) clickCallback(position)
        }
    }
}
