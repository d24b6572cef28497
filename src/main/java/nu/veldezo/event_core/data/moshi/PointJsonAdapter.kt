/*
 * Reads and writes a Point object whose "coordinates" member holds a single position, parsed and
 * written by the injected position adapter. fromJson accepts the two members in any order, skips
 * unknown ones, and validates after the object closes.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.geojson.Point
import app.geojson.Position
import com.squareup.moshi.JsonDataException
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * The when in fromJson relies on index 0 being "type" and index 1 being "coordinates".
 */
private val options = JsonReaderOptions.of("type", "coordinates")

class PointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>,
) : JsonAdapter<Point>() {

    @FromJson
    override fun fromJson(reader: JsonReader2): Point? {
        var type: GeometryType? = null
        var coordinates: Position? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Point at ${reader.path}", e)
                    }
                }

                // The member value goes straight to the position adapter, so it must be a single
                // array such as [30, 10]; a repeated member replaces the earlier value.
                1 -> coordinates = positionAdapter.fromJson(reader)

                else -> {
                    // selectName does not consume an unmatched name, so skipName has to come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in this order: missing type, wrong type, missing coordinates. An object
        // that lacks both members reports the missing type first.
        if (type == null) {
            throw JsonDataException("Requires field : type is missing at ${reader.path}")
        }

        if (type != GeometryType.POINT) {
            throw JsonDataException("type is not of Point at ${reader.path}")
        }

        if (coordinates == null) {
            throw JsonDataException("Requires field : coordinates is missing at ${reader.path}")
        }

        return Point(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Point?) {
        if (value != null) {
            writer.beginObject()
            writer.name("type").value(GeometryType.POINT.convertToString())
            writer.name("coordinates")
            positionAdapter.toJson(writer, value.coordinates)
            writer.endObject()
        } else {
            writer.nullValue()
        }
    }
}
