/*
 * Reads and writes a MultiPolygon object whose coordinates nest three arrays deep: polygons, then
 * rings, then positions read through the injected position adapter. fromJson accepts the members
 * in any order and builds the nested lists one level at a time. It checks the type and
 * non-emptiness once the object is closed. toJson writes the type string, then the same
 * three-level nesting.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.geojson.MultiPolygonGeometry
import app.geojson.Position
import com.squareup.moshi.JsonDataException
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * The order in this list fixes the indexes the when below matches: 0 for "type" and 1 for
 * "coordinates".
 */
private val options = JsonReaderOptions.of("type", "coordinates")

class MultiPolygonJsonAdapter(private val positionAdapter: JsonAdapter<Position>) :
    JsonAdapter<MultiPolygonGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader2): MultiPolygonGeometry? {
        val coordinates = arrayListOf<List<List<Position>>>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    try {
                        // An unknown type string raises IllegalArgumentException, which is
                        // rethrown as JsonDataException with the reader path; a known but
                        // different type is rejected later at the type check.
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}", e)
                    }
                }

                // Each nesting level needs its own beginArray/endArray pair; for example
                // [[[[0,0],[1,0],[0,1],[0,0]]]] yields one polygon holding one ring of four
                // positions.
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val polygon = arrayListOf<List<Position>>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val line = arrayListOf<Position>()
                            reader.beginArray()
                            while (reader.hasNext()) {
                                val position = positionAdapter.fromJson(reader)
                                if (position != null) {
                                    line.add(position)
                                }
                            }
                            reader.endArray()
                            // A ring is added even when it is empty, since only the outermost list
                            // is tested for emptiness.
                            polygon.add(line)
                        }
                        reader.endArray()
                        coordinates.add(polygon)
                    }
                    reader.endArray()
                }

                else -> {
                    // selectName leaves an unmatched name unconsumed, so skipName has to come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.MULTI_POLYGON) {
            throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}")
        }
        // Only the polygon count is tested here; a value such as [[]] passes with one polygon that
        // has no rings.
        if (coordinates.isEmpty()) {
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        }
        return MultiPolygonGeometry(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiPolygonGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULTI_POLYGON.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            // The written nesting mirrors the nesting fromJson reads, so a parsed value written
            // back keeps its polygon and ring grouping.
            for (polygon in value.coordinates as List<List<List<Position>>>) {
                writer.beginArray()
                for (lineString in polygon) {
                    writer.beginArray()
                    for (position in lineString) {
                        positionAdapter.toJson(writer, position)
                    }
                    writer.endArray()
                }
                writer.endArray()
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
