package explore

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Featured updates are the same item when their ids match, and unchanged when all fields match.
 */
class FeaturedDiffCallback : DiffUtil.ItemCallback<ListUpdate.Featured>() {

    override fun areItemsTheSame(oldItem: ListUpdate.Featured, newItem: ListUpdate.Featured): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListUpdate.Featured, newItem: ListUpdate.Featured): Boolean =
        oldItem == newItem
}
