package app.ui.selfie

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.ItemOverlayImageBinding

/**
 * ViewHolder for a selfie overlay that is a plain image.
 */
class ImageOverlayViewHolder(val binding: ItemOverlayImageBinding) :
    RecyclerView.ViewHolder(binding.root)
