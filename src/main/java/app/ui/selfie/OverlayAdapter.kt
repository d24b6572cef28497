/*
 * Shows selfie overlays with two row kinds, chosen by each overlay's dynamic flag. A dynamic row
 * is cleared first. Then, when selectedParticipant is set and has an avatar URL, the active
 * event's overlay view for that participant is rendered into a bitmap on a second image. Both
 * kinds then load the overlay's imageUrl through Coil with the same placeholder. DIFF_CALLBACK
 * treats overlays with equal image URLs as the same item, so list updates go through ListAdapter's
 * diffing.
 */
package app.ui.selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import event.ActiveEventHolder
import app.event.ui.captureViewBitmap
import coil.load
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.databinding.ItemOverlayDynamicBinding
import nu.veldezo.event_core.databinding.ItemOverlayImageBinding

/**
 * Adapter for displaying selfie overlays with different types of overlays
 */
class OverlayAdapter(diffCallback: DiffUtil.ItemCallback<SelfieOverlay>) :
    ListAdapter<SelfieOverlay, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The currently selected participant for personalized overlays
     */
    var selectedParticipant: Participant? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 (dynamic) gets the two-layer holder; any other value gets the plain image
        // holder.
        return if (viewType == 0)
            DynamicOverlayViewHolder(
                ItemOverlayDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        else
            ImageOverlayViewHolder(
                ItemOverlayImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val overlay = getItem(position)
        if (holder is DynamicOverlayViewHolder) {
            // Read only at bind time, so changing selectedParticipant redraws nothing until rows
            // are bound again.
            val participant = selectedParticipant
            // Clearing before drawing keeps a recycled row from briefly showing the previous
            // overlay image.
            holder.clear()
            val binding = holder.binding
            // Draw the participant specific part of the overlay
            if (participant != null && participant.profile?.avatarUrl != null) {
                val data = ActiveEventHolder.current()
                val context = binding.root.context
                // Builds the overlay view and rasterizes it into a bitmap again on every bind of a
                // dynamic row.
                val bitmap = data.getOverlayView(context, participant).captureViewBitmap()
                binding.dynamicOverlayImage.setImageBitmap(bitmap)
            }
            binding.overlayImage.load(overlay.imageUrl) {
                placeholder(com.google.common.util.concurrent.b_2.C(holder.itemView.context))
            }
            return
        }
        if (holder is ImageOverlayViewHolder) {
            holder.binding.overlayImage.load(overlay.imageUrl) {
                placeholder(com.google.common.util.concurrent.b_2.C(holder.itemView.context))
            }
        }
    }

    // 0: dynamic overlay, 1: plain image overlay
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).dynamic) 0 else 1
    }

    companion object {
        /**
         * DiffUtil callback for efficient list updates
         */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SelfieOverlay>() {
            override fun areItemsTheSame(oldItem: SelfieOverlay, newItem: SelfieOverlay): Boolean {
                // Two different overlays that share an imageUrl count as one item, so DiffUtil
                // reports a change instead of a move or insert.
                return oldItem.imageUrl == newItem.imageUrl
            }

            override fun areContentsTheSame(oldItem: SelfieOverlay, newItem: SelfieOverlay): Boolean {
                // Content equality relies on SelfieOverlay's equals.
                return oldItem == newItem
            }
        }
    }
}
