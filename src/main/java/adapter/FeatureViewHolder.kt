package adapter

import androidx.recyclerview.widget.RecyclerView
import app.layouts.DividerIconBinding

/**
 * One feature row of the settings list; [onSelect] gets the row's position and its feature.
 */
class FeatureViewHolder(
    val binding: DividerIconBinding,
    val onSelect: (Any?, Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.root)
