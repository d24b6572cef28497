package app.tracking

/**
 * Route path, timelines and passings used together to draw tracking.
 */
internal data class TrackingData(
    val path: List<GeoPoint>,
    val timelines: List<Timeline>,
    val passings: List<Passing>,
)
