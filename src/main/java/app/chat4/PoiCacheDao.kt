package app.chat4

/**
 * The points of interest cached for one lap: the lap, the current point, the points by key and the
 * scale the lap's distance gives them.
 */
class PoiCacheDao {
    var poi: Any? = null
    var lap: LapList? = null
    var pois: MutableMap<Any?, Any?> = mutableMapOf()
    var scale: Double = 1.0
}
