/*
 * RecyclerView view holder tied to playback-control views and a timeline fragment.
 */
package app.timeline2

import androidx.recyclerview.widget.RecyclerView
import app.binding3.PlaybackControlsBinding
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineViewModel(
    val binding: PlaybackControlsBinding,
    val lifecycleOwner: TimelineFragment,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Current update coroutine for this holder; null when none is set.
     */
    var updateJob: Job? = null

}
