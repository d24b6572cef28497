package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding3.MarkerBinding

/**
 * One unit section of the settings list; [onSelect] gets the position and the chosen unit's type.
 */
class UnitContainerViewHolder(
    val binding: MarkerBinding,
    val onSelect: (Any?, Any?) -> Any?,
) : RecyclerView.ViewHolder(binding.root)
