package feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemUpdateParticipantFinishedBinding
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2

/** Row of a participant-finished update; a click passes the adapter position to [onClick]. */
class ProgressViewHolder(
    val binding: ItemUpdateParticipantFinishedBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    init {
        b_2.F(this, onClick)
    }

    /** Cancels the avatar request and clears the image, so a reused row shows no earlier avatar. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
