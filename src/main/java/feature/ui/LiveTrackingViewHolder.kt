package feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.ItemUpdateParticipantStartedBinding
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2

/**
 * Row of a participant-started update: the live tracking button opens the participant, the rest of
 * the row opens the update. Both callbacks take the adapter position.
 */
class LiveTrackingViewHolder(
    val binding: ItemUpdateParticipantStartedBinding,
    onParticipantClick: (Int) -> Unit,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    init {
        b_2.E(this, binding.liveTrackingButton, onParticipantClick)
        b_2.F(this, onClick)
    }

    /** Cancels the avatar request and clears the image, so a reused row shows no earlier avatar. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
