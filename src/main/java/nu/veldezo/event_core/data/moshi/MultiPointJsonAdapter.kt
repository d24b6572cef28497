/*
 * Reads and writes a MultiPoint object with "type" and "coordinates" members, handing each
 * position to the injected position adapter. fromJson accepts the members in any order and
 * collects positions into one list. It checks the type and that the list is non-empty only after
 * the object closes. toJson writes the fixed type string followed by the positions in list order.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.geojson.MultiPointGeometry
import app.geojson.Position
import com.squareup.moshi.JsonDataException
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * Order matters here: selectName returns 0 for "type" and 1 for "coordinates", and the when
 * branches in fromJson rely on those indexes.
 */
private val options = JsonReaderOptions.of("type", "coordinates")

class MultiPointJsonAdapter(private val positionAdapter: JsonAdapter<Position>) :
    JsonAdapter<MultiPointGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader2): MultiPointGeometry? {
        val coordinates = arrayListOf<Position>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 without consuming the name, so the else branch must skip
            // the name before skipping its value.
            when (reader.selectName(options)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiPoint at ${reader.path}", e)
                    }
                }

                // A repeated "coordinates" member appends to the same list instead of replacing
                // the earlier positions.
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val position = positionAdapter.fromJson(reader)
                        // Null positions from the delegate are dropped, so they do not count
                        // toward the non-empty rule below.
                        if (position != null) {
                            coordinates.add(position)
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
        // These checks run after endObject so that member order does not matter; an object with
        // coordinates but no type still fails here.
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.MULIT_POINT) {
            throw JsonDataException("'type' is not of MultiPoint at ${reader.path}")
        }
        if (coordinates.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of one ore more positions ${reader.path}")
        }
        return MultiPointGeometry(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiPointGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULIT_POINT.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            for (position in value.coordinates as List<Position>) {
                positionAdapter.toJson(writer, position)
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
