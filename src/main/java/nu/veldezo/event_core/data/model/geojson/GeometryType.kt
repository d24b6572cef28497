package nu.veldezo.event_core.data.model.geojson

/**
 * The GeoJSON "type" values; fromString throws IllegalArgumentException for an unknown name.
 */
enum class GeometryType(private val value: String) {
    POINT("Point"),
    LINESTRING("LineString"),
    POLYGON("Polygon"),
    MULIT_POINT("MultiPoint"),
    MULTI_LINE_STRING("MultiLineString"),
    MULTI_POLYGON("MultiPolygon"),
    GEOMETRY_COLLECTION("GeometryCollection"),
    FEATURE("Feature"),
    FEATURE_COLLECTION("FeatureCollection");

    fun convertToString(): String = value

    companion object {
        fun fromString(type: String): GeometryType =
            entries.firstOrNull { it.value == type }
                ?: throw IllegalArgumentException("Unknown GeoJSON type: $type")
    }
}
