/*
 * Holds a race's id, name, start, distance, state, optional route geometry and timing loops, with
 * a separate hasGpsTimelines flag that nothing here derives from the list.
 */
package app.update

import app.geojson.FeatureCollectionGeometry
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop

data class RaceUpdate(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val route: FeatureCollectionGeometry?,
    val timelines: List<TimingLoop>,
    val hasGpsTimelines: Boolean,
)
