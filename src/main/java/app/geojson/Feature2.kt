package app.geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Geometry may be null; properties are always present, possibly empty.
 */
data class Feature(
    val id: String?,
    val geometry: GeoJSON?, // (nullable)
    val properties: Map<String,Any?>
) : GeoJSON() {
    override val type: GeometryType get() = GeometryType.FEATURE
}
