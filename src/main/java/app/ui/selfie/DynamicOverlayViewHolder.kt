/*
 * Holds one dynamic overlay row: on creation it tints the loader with the primary colour and keeps
 * layout-change animation inside the row, and clear() empties the overlay image.
 */
package app.ui.selfie

import androidx.recyclerview.widget.RecyclerView
import app.recycler.Clearable
import theme.primaryColorStateList
import coil.dispose
import nu.veldezo.event_core.databinding.ItemOverlayDynamicBinding

/**
 * ViewHolder for a selfie overlay that is drawn with data of the participant.
 */
class DynamicOverlayViewHolder(val binding: ItemOverlayDynamicBinding) :
    RecyclerView.ViewHolder(binding.root), Clearable {

    init {
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.loader.indeterminateTintList = primaryColorStateList()
    }

    override fun clear() {
        with(binding) {
            // Cancels any pending Coil load first, so a late result cannot land on a recycled row.
            overlayImage.dispose()
            overlayImage.setImageDrawable(null)
        }
    }
}
