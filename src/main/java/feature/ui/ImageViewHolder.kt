package feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemUpdateGeneralBinding
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2

/** Row of a general update with its optional image; a click passes the adapter position to [onClick]. */
class ImageViewHolder(
    val binding: ItemUpdateGeneralBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    init {
        b_2.F(this, onClick)
    }

    /** Cancels the image request and clears the image, so a reused row shows no earlier picture. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
