package app.tracking

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Route path, timelines and passings used together to draw tracking.
 */
internal data class TrackingData(
    val path: List<TimingLoop>,
    val timelines: List<TimingLoop>,
    val passings: List<LivePassing>,
) {
    /** The passings, under the name the map observers read them by. */
    val livePassings: List<LivePassing> get() = passings
}
