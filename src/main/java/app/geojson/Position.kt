/*
 * Holds one coordinate, longitude first, then latitude and an optional altitude.
 */
package app.geojson

data class Position(
    val longitude: Double,
    val latitude: Double,
    val altitude: Double?
)
