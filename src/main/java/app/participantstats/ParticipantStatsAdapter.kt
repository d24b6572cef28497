/*
 * Shows participant stats in a grid of columnCount columns, with items acting as a read-write view
 * of the current list. Stable ids come from each item's id, the same key the diff callback uses
 * for identity.
 */
package app.participantstats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.event.model.ParticipantStatsItem

class ParticipantStatsAdapter(
    private val columnCount: Int
) : ListAdapter<ParticipantStatsItem, ConstraintViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
    }

    /** The stats shown; setting it submits the new list. */
    var items: List<ParticipantStatsItem>
        get() = currentList
        set(value) = submitList(value)

    /**
     * Ids must be unique within the list, since stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConstraintViewHolder {
        val binding = ItemParticipantStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConstraintViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConstraintViewHolder, position: Int) {
        val item = getItem(position)
        // indexOf uses equality, so two equal items both get the first one's index. With
        // columnCount 3, indices 1, 2, 4 and 5 show a divider, while 0 and 3 don't. A columnCount
        // of 0 throws on the modulo.
        val index = currentList.indexOf(item)

        // Only items outside the first column show a divider
        holder.binding.divider.isVisible = index % columnCount != 0
        holder.binding.statValue.text = item.value
        holder.binding.statDescription.text = item.description
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ParticipantStatsItem>() {
            override fun areItemsTheSame(oldItem: ParticipantStatsItem, newItem: ParticipantStatsItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ParticipantStatsItem, newItem: ParticipantStatsItem): Boolean =
                oldItem == newItem
        }
    }
}
