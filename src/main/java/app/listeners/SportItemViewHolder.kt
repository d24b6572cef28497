package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.layouts.IconLabelRowBinding

/**
 * One sport row of the sport filter list (MultiTypeAdapter's sport kind); [onSelect] gets the
 * row's position and its sport item.
 */
class SportItemViewHolder(
    val binding: IconLabelRowBinding,
    val onSelect: (Any?, Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.root)
