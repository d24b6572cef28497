/*
 * Models a GeoJSON feature as a Geometry subtype whose own geometry may be absent.
 */
package app.geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

data class Feature(
    val id: String?,
    val geometry: Geometry?, // (nullable)
    val properties: Map<String,Any?>
) : Geometry() {
    override fun getType(): GeometryType = GeometryType.FEATURE
}
