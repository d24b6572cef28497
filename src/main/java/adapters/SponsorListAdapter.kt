/*
 * Shows either sponsors as image cards (viewType 0) or sponsor categories as titled nested grids
 * (any other value). The choice is fixed per adapter instance by the constructor rather than per
 * item, and it also selects the diff callback. For categories, each bind sets the nested grid to
 * one or two columns, submits the category's sponsors to the holder's own adapter, and shows the
 * title and description only when they are present.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.setHtmlText
import app.shortcut.DispatchingLambda
import coil.dispose
import coil.load
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.databinding.ItemSponsorBinding
import nu.veldezo.event_core.databinding.ItemSponsorCategoryBinding

class SponsorListAdapter(
    private val viewType: Int,
    val callback: (Any) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(if (viewType == 0) SPONSOR_DIFF_CALLBACK else CATEGORY_DIFF_CALLBACK) {

    /**
     * Switches on the constructor's viewType, not the parameter, so every row of one adapter gets
     * the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val binding = ItemSponsorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardViewHolder(binding, DispatchingLambda(2, this))
        }
        else -> {
            val binding = ItemSponsorCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GridViewHolder(binding, DispatchingLambda(3, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as CardViewHolder
                val sponsor = getItem(position) as Sponsor
                val image = holder.binding.image
                // Cancels any load still pending on this recycled view and clears its old picture
                // before the new request, so an earlier, slower load can't paint the wrong
                // sponsor.
                image.dispose()
                image.setImageDrawable(null)
                image.load(sponsor.imageUrl)
            }
            else -> {
                holder as GridViewHolder
                val category = getItem(position) as SponsorCategory
                val sponsors = category.items
                // Two columns only when the category has more than one sponsor
                holder.layoutManager.spanCount = if (sponsors.size > 1) 2 else 1
                val title = category.title
                holder.binding.title.isVisible = !title.isNullOrEmpty()
                holder.binding.title.text = title
                holder.adapter.submitList(sponsors)
                val description = category.description
                holder.binding.description.isVisible = !description.isNullOrEmpty()
                // A null description leaves the recycled view's previous text in place, though the
                // view is hidden.
                if (description != null) {
                    setHtmlText(holder.binding.description, description)
                }
            }
        }
    }

    companion object {
        /**
         * Both callbacks use plain equality for identity and for content, so any changed item
         * counts as removed and reinserted rather than updated in place.
         */
        val SPONSOR_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }

        val CATEGORY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
