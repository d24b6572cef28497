/*
 * Reads and writes a MultiLineString object for Moshi, using the injected Position adapter for
 * every coordinate. fromJson builds one position list for each inner array of "coordinates" and
 * checks the MultiLineString type after the object is closed. It throws when no line was read at
 * all. Unlike the LineString adapter, it never returns null and does not check the length of each
 * line. toJson writes the nested arrays back in the same order.
 */
package nu.veldezo.event_core.data.moshi

import app.geojson.MultiLineStringGeometry
import app.geojson.Position
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * This class is used to construct an adapter for the [MultiLineStringGeometry] class to json and back
 *
 * @param positionAdapter the moshi adapter handling [Position] types
 */
class MultiLineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) :  JsonAdapter<MultiLineStringGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader): MultiLineStringGeometry {
        var type: GeometryType? = null
        var coordinates = mutableListOf<List<Position>>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(keysOptions)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (exception: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiLineString at ${reader.path}", exception)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val lineStringPositions = mutableListOf<Position>()
                        // Every element of "coordinates" must itself be an array, because
                        // beginArray throws on any other token.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            positionAdapter.fromJson(reader)?.let { position ->
                                lineStringPositions.add(position)
                            }
                        }
                        reader.endArray()
                        // Added even when empty, so [[]] counts as one line and passes the
                        // emptiness check below; null positions are skipped within each line.
                        coordinates.add(lineStringPositions)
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
        if (type != GeometryType.MULTI_LINE_STRING) {
            throw JsonDataException("'type' is not of MultiLineString at ${reader.path}")
        }
        // Only an empty outer list is rejected. For example, [[[0,0],[1,1]]] gives one line of two
        // positions and is accepted. A missing coordinates key also ends up here and throws.
        if (coordinates.isEmpty()){
            throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")
        }


        return MultiLineStringGeometry(
            ArrayList(coordinates)

        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MultiLineStringGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type")
            writer.value(GeometryType.MULTI_LINE_STRING.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            (value.coordinates as List<List<Position>>).forEach {
                // Each line gets its own nested array, so the line grouping that fromJson reads is
                // kept on the way back out.
                writer.beginArray()
                it.forEach { position ->
                    positionAdapter.toJson(writer, position)
                }
                writer.endArray()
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
