/*
 * A named point with coordinates, an optional icon and group, and an optional distance along the
 * track. It is parcelable and mapped to JSON by an adapter, and it can produce a map LatLng or a
 * localized distance label.
 */
package nu.veldezo.event_core.data.model

import com.google.common.util.concurrent.formatDistanceValue
import android.content.Context
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Poi(
    val name: String,
    val icon: Icon?,
    val group: String?,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val distanceOnTrack: Double?
) : Parcelable {
    fun toLatLng() = LatLng(latitude, longitude)

    fun formatDistance(context: Context): String {
        // A null, zero or negative track distance gives an empty label; for example, 0.0 returns
        // "".
        if (distanceOnTrack == null || distanceOnTrack <= 0) return ""
        val distance = distanceOnTrack.formatDistanceValue(context, true, 2)
        return context.getString(R.string.poi_distance_at, distance)
    }
}
