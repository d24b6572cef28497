package app.gps

import android.location.Location
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/**
 * A session of type DISTANCE: the next loop of the race counts as passed once the metres covered
 * since the last passing ([d], summed from the fixes) reach the course distance between the two.
 */
class DistanceTrackingStrategy(private val race: Race) : TrackingStrategy {
    override fun createTimingLoop(
        location: Location,
        zonedDateTime: ZonedDateTime,
        lastGpsPassing: LastGpsPassing,
        d: Double,
    ): TimingLoop? = race.timelines
        .filter { it.distanceFromStart > lastGpsPassing.timingLoop.distanceFromStart }
        .minByOrNull { it.distanceFromStart }
        ?.takeIf { it.distanceFromStart - lastGpsPassing.timingLoop.distanceFromStart <= d }
}
