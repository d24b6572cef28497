package nu.veldezo.event_core.data.model

import com.google.common.util.concurrent.formatDistanceValue
import android.content.Context
import app.geojson.Feature
import app.geojson.FeatureCollectionGeometry
import app.geojson.LineStringGeometry
import app.geojson.MultiLineStringGeometry
import app.geojson.Position
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class Race(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    val startType: RaceStartType,
    val statistics: RaceStats = RaceStats(),
    val route: FeatureCollectionGeometry?,
    val hasGpsTimelines: Boolean = false,
    val timelines: List<TimingLoop> = emptyList(),
    val registerUrl: String? = null,
    val triggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    val averageSpeed: Double = 0.0,
) {
    /**
     * The property is evaluated on first access and then returns the same list instance each time.
     */
    private val lazyTimelines = lazy { timelines }

    // Start time plus distance over the average speed, falling back to the sport's threshold speed
    fun getEstimatedFinish(): ZonedDateTime? {
        // A non-positive averageSpeed falls back to the sport's threshold value.
        val speedOfLightTherotically = if (averageSpeed > 0) averageSpeed else sport.speedDifferenceThreshold
        // Returning null here prevents division by zero or a negative duration.
        if (speedOfLightTherotically <= 0) return null

        // The estimate is distance divided by speed, taken as seconds. For example, 10000 / 4.0
        // gives 2500 s. The fraction is dropped by toLong.
        val expectedDuration = (distance / speedOfLightTherotically)
        return start.plusSeconds(expectedDuration.toLong())
    }

    fun formatDistance(context: Context): String = distance.formatDistanceValue(context, true)

    val timelineList: List<TimingLoop> by lazyTimelines

    /**
     * The route's track as map points, in order: the positions of every line string in the
     * route's features. A race without a route, or without line strings, has none.
     */
    fun routePoints(): List<LatLng> =
        (route?.features as? List<*>).orEmpty().flatMap { feature ->
            when (val geometry = (feature as? Feature)?.geometry) {
                is LineStringGeometry -> listOf(geometry.coordinates)
                is MultiLineStringGeometry -> geometry.coordinates.map { it as List<*> }
                else -> emptyList()
            }
        }.flatten().map { position -> (position as Position).let { LatLng(it.latitude, it.longitude) } }
}
