package mapmodel

import com.google.android.gms.maps.model.LatLng

/**
 * A labelled point on a race map: its [title] and [snippet] (the marker texts), [position] and its
 * [distance] along the route in metres.
 */
data class MapPoint(
    val title: String,
    val snippet: String,
    val position: LatLng,
    val distance: Double
)
