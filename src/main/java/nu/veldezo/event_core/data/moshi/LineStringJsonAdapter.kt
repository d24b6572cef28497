/*
 * Reads and writes a LineString object for Moshi, streaming each coordinate through the injected
 * Position adapter. fromJson accepts keys in any order and checks the LineString type after the
 * object is closed. When fewer than two positions were read it returns null instead of throwing,
 * and the Feature and GeometryCollection adapters treat that null as a geometry to skip or drop.
 * toJson writes whatever coordinates the value holds and does not check how many there are.
 */
package nu.veldezo.event_core.data.moshi

import app.geojson.LineStringGeometry
import app.geojson.Position
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * This class is used to construct an adapter for the [LineStringGeometry] class to json and back
 *
 * @param positionAdapter the moshi adapter handling [Position] types
 */
class LineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<LineStringGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LineStringGeometry? {
        var type: GeometryType? = null
        // Positions that the delegate returns as null are not added, so they do not count towards
        // the two-position minimum below.
        var positions = mutableListOf<Position>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(keysOptions)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (exception: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of LineString at ${reader.path}", exception)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Unlike the collection adapters, positions are read straight from the
                        // stream and not through an intermediate map.
                        positionAdapter.fromJson(reader)?.let { position ->
                            positions.add(position)
                        }
                    }
                    reader.endArray()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.LINESTRING) {
            throw JsonDataException("'type' is not of LineString at ${reader.path}")
        }

        //Reject linestring definition that contains less than two coords
        if (positions.size < 2) {
            // Example: "coordinates": [[0,0]] yields one position and returns null. An absent
            // coordinates key yields zero positions and also returns null, once the type checks
            // have passed.
            return null
        }


        return LineStringGeometry(
            ArrayList(positions)
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LineStringGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {

            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.LINESTRING.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            (value.coordinates as List<Position>).forEach {
                positionAdapter.toJson(writer, it)
            }
            writer.endArray()

            writer.endObject()

        }
    }
    private companion object {
        /**
         * The keys of the json object, their respective indexes are used when parsing
         */
        val keysOptions: JsonReader.Options = JsonReader.Options.of(
            "type",
            "coordinates"
        )

    }



}
