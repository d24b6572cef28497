package feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemUpdateSelfieBinding
import app.ui.ActionCallback
import coil.dispose

/**
 * Row of a selfie update. The click listener is set by the adapter, and only for an editable
 * selfie; [callback] takes the adapter position.
 */
class SelfieViewHolder(
    val binding: ItemUpdateSelfieBinding,
    val callback: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    /** Cancels the image request and clears the image, so a reused row shows no earlier selfie. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
