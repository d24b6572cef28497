package app.gps

import android.location.Location
import app.ui2.toLocation
import com.google.android.gms.maps.model.LatLng
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/**
 * A session of type TIMELINE: the next loop of the race after the last one passed counts as passed
 * once a fix comes within 250 metres of it (the distance the tracking map treats as "at the loop").
 * Only the next loop counts, so a finish line on the start line is not passed at the start.
 */
class TimelineTrackingStrategy(private val race: Race) : TrackingStrategy {
    override fun createTimingLoop(
        location: Location,
        zonedDateTime: ZonedDateTime,
        lastGpsPassing: LastGpsPassing,
        d: Double,
    ): TimingLoop? = race.timelines
        .filter { it.distanceFromStart > lastGpsPassing.timingLoop.distanceFromStart }
        .minByOrNull { it.distanceFromStart }
        ?.takeIf { location.distanceTo(LatLng(it.latitude, it.longitude).toLocation()) <= 250.0 }
}
