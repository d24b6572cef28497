/*
 * Reads and writes a Polygon object whose coordinates are a list of rings, each a list of
 * positions handled by the injected position adapter. fromJson gathers the members in any order
 * into a two-level list. It checks the type and non-emptiness after closing the object. toJson
 * writes the type string and the same two-level arrays.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import app.geojson.PolygonGeometry
import app.geojson.Position
import com.squareup.moshi.JsonDataException
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * selectName returns 0 and 1 in the order of this list, and fromJson's when matches those indexes.
 */
private val options = JsonReaderOptions.of("type", "coordinates")

class PolygonJsonAdapter(private val positionAdapter: JsonAdapter<Position>) :
    JsonAdapter<PolygonGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader2): PolygonGeometry? {
        val coordinates = arrayListOf<List<Position>>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    try {
                        // The IllegalArgumentException from GeometryType.fromString is rethrown as
                        // JsonDataException carrying the reader path. A bad type string and a
                        // wrong type therefore surface as the same exception type.
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Polygon at ${reader.path}", e)
                    }
                }

                // Two nested arrays are read here: for example [[[0,0],[1,0],[0,1],[0,0]]] gives
                // one ring of four positions, and null positions from the delegate are left out.
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val polygon = arrayListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val position = positionAdapter.fromJson(reader)
                            if (position != null) {
                                polygon.add(position)
                            }
                        }
                        reader.endArray()
                        // A ring is kept even when it is empty; only the outer list's emptiness is
                        // checked below.
                        coordinates.add(polygon)
                    }
                    reader.endArray()
                }

                else -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.POLYGON) {
            throw JsonDataException("'type' is not of Polygon at ${reader.path}")
        }
        // The type is checked before the coordinates, so a wrong type reports that error even when
        // the coordinates are empty.
        if (coordinates.isEmpty()) {
            throw JsonDataException("'coordinates' must bean array of two or more line strings at ${reader.path}")
        }
        return PolygonGeometry(coordinates)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PolygonGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.POLYGON.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            for (lineString in value.coordinates as List<List<Position>>) {
                writer.beginArray()
                for (position in lineString) {
                    positionAdapter.toJson(writer, position)
                }
                writer.endArray()
            }
            writer.endArray()
            writer.endObject()
        }
    }
}
