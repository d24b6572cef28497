/*
 * Represents a single-position point geometry whose type always reports POINT.
 */
package app.geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

data class Point(
    val coordinates: Position
) : Geometry() {
    override fun getType(): GeometryType = GeometryType.POINT
}
