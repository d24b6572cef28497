/*
 * Describes one segment of a marker's movement along a path: endpoints and their path indices,
 * progress fraction, start time, segment time and waiting flag; MarkerAnimatorListener builds a
 * fresh one per segment.
 */
package map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

data class MarkerAnimationData(
    val marker: Marker?,
    val accuracyLine: Polyline?,
    val passing: LivePassing,
    val fromIndex: Int,
    val toIndex: Int,
    val fraction: Float,
    val nextLoop: TimingLoop?,
    val from: LatLng,
    val to: LatLng,
    val start: Long,
    val timeForSegment: Double,
    val isWaiting: Boolean,
)
