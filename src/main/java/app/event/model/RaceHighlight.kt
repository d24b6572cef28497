/*
 * Named map point with subtitle and its distance from start.
 */
package app.event.model

import com.google.android.gms.maps.model.LatLng

data class RaceHighlight(
    val name: String,
    val subtitle: String,
    val coordinate: LatLng,
    val distanceFromStart: Double,
)
