/*
 * List adapter for one flat list of SelectableItem rows, where PoiGroup items show as group
 * headers and all other items show as points of interest. getItemViewType maps groups to 0 and
 * everything else to 1. onCreateViewHolder inflates the matching layout and gives each holder a
 * PoiClickHandler with the same number. That handler later looks up the clicked row in currentList
 * and forwards it to onGroupClick or onPoiClick. DiffUtil matches rows by their wrapped item and
 * compares their contents by whole-wrapper equality.
 */
package kg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.databinding.ItemPoiBinding
import nu.veldezo.event_core.databinding.ItemPoiGroupBinding
import app.race.SelectableItem

class PoiAdapter(
    val onGroupClick: (PoiGroup) -> Unit,
    val onPoiClick: (Poi) -> Unit
) : ListAdapter<SelectableItem<*>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * These numbers must match the branches in onCreateViewHolder and the modes of
     * PoiClickHandler.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).item) {
            is PoiGroup -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Holder and handler take the same number, so a click on a group header reaches
            // onGroupClick.
            0 -> DateViewHolder(
                ItemPoiGroupBinding.bind(inflater.inflate(R.layout.item_poi_group, parent, false)),
                PoiClickHandler(this, 0)
            )

            else -> PoiViewHolder(
                ItemPoiBinding.bind(inflater.inflate(R.layout.item_poi, parent, false)),
                PoiClickHandler(this, 1)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectableItem = getItem(position)
        when (holder) {
            is DateViewHolder -> {
                val poiGroup = selectableItem.item as PoiGroup
                holder.binding.apply {
                    name.text = poiGroup.name
                    icon.setImageResource(poiGroup.icon.imageRes)
                    // A selected (expanded) group turns its arrow upside down, and an unselected
                    // one resets it. This matters because recycled holders keep their old
                    // rotation.
                    arrow.rotation = if (selectableItem.isSelected) 180f else 0f
                }
            }

            is PoiViewHolder -> {
                // Every non-group item is cast to Poi, so any other item type in the list throws
                // here.
                val poi = selectableItem.item as Poi
                holder.binding.apply {
                    name.text = poi.name
                    val text = poi.formatDistance(holder.itemView.context)
                    info.text = text
                    // An empty distance text hides the info line entirely instead of leaving a
                    // blank gap.
                    info.visibility = if (text.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelectableItem<*>>() {
            override fun areItemsTheSame(
                oldItem: SelectableItem<*>,
                newItem: SelectableItem<*>
            ): Boolean {
                // Identity ignores isSelected, so toggling a group keeps the same row and only
                // rebinds it.
                return oldItem.item == newItem.item
            }

            override fun areContentsTheSame(
                oldItem: SelectableItem<*>,
                newItem: SelectableItem<*>
            ): Boolean {
                // Compares the whole wrapper, item and selection together, with the wrapper's own
                // equals.
                return oldItem == newItem
            }
        }
    }
}
