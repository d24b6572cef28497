package holders

import androidx.recyclerview.widget.RecyclerView
import app.timeline.PositionCallback
import app.ui.ActionCallback
import coil.dispose
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import stats.ItemParticipantStatsBinding

/**
 * The user's own profile on the timeline's profile row; a click passes the adapter position to
 * [callback]. [job] updates the progress during a race, tied to the fragment's lifecycle.
 */
class TimelineProfileViewHolder(
    val binding: ItemParticipantStatsBinding,
    val lifecycleOwner: TimelineFragment,
    callback: PositionCallback,
) : RecyclerView.ViewHolder(binding.root), ActionCallback {

    var job: Job? = null

    init {
        b_2.F(this, callback)
    }

    /** Cancels the avatar request and clears the image, so a reused row shows no earlier avatar. */
    override fun perform() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
