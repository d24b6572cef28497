package app.geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

data class Point(
    val coordinates: Position
) : GeoJSON() {
    /**
     * The type is fixed per class, so it is not part of the data fields.
     */
    override val type: GeometryType get() = GeometryType.POINT
}
