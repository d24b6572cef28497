package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.geojson.Position
import com.squareup.moshi.JsonDataException

/**
 * A position is an array of numbers holding the coordinate dimensions.
 *
 * Example :
 * ```
 * "coordinates": [ 30, 10, 22 ] -> coordinates: Position(30.0, 10.0, 22.0)
 * "coordinates": [ 30, 10 ] -> coordinates: Position(30.0, 10.0, null)
 * ```
 *
 * The order of elements is longitude, latitude and an optional altitude.
 */
class PositionJsonAdapter : JsonAdapter<Position>() {

    @FromJson
    override fun fromJson(reader: JsonReader2): Position {
        val coordinates = mutableListOf<Double>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Every element must be numeric; nextDouble throws on a string or null, and values
            // past the third are read but not used.
            coordinates.add(reader.nextDouble())
        }
        reader.endArray()

        // Check if latitude and longitude are provided
        if (coordinates.size < 2) throw JsonDataException("Coordinates must have at least two values, missing values at ${reader.path}")

        val longitude = coordinates[0]
        val latitude = coordinates[1]
        // Set altitude to null if not provided
        val altitude = coordinates.getOrNull(2)

        // Create the Position object with the extracted values
        return Position(longitude, latitude, altitude)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: Position?,
    ) {
        if (value != null) {
            writer.beginArray()
            writer.value(value.longitude)
            writer.value(value.latitude)
            // Altitude is written only when present, so a two-value position stays at two elements
            // when written back.
            value.altitude?.let { writer.value(it) }
            writer.endArray()
        } else {
            writer.nullValue()
        }
    }
}
