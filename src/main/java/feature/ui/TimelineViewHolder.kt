package feature.ui

import androidx.recyclerview.widget.RecyclerView
import app.layouts.EventItemBinding
import app.timeline.PositionCallback
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * A followed participant on the timeline's profile row; a click passes the adapter position to
 * [callback]. [job] updates the progress during a race, tied to the fragment's lifecycle.
 */
class TimelineViewHolder(
    val binding: EventItemBinding,
    val lifecycleOwner: TimelineFragment,
    callback: PositionCallback,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    var job: Job? = null

    init {
        b_2.F(this, callback)
    }

    /** Cancels the avatar request and clears the image, so a reused row shows no earlier avatar. */
    override fun perform() {
        binding.statusIcon.dispose()
        binding.statusIcon.setImageDrawable(null)
    }
}
