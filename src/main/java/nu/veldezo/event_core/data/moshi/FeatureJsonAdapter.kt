/*
 * Reads and writes a single Feature object for Moshi, holding one delegate adapter per concrete
 * geometry class and a String adapter for property values. fromJson collects id, type, geometry
 * and properties in any key order. It picks the geometry delegate from the nested object's own
 * "type" value and validates the Feature type only after the object is closed. toJson works the
 * other way: it omits a null id, writes an explicit null geometry, dispatches a present geometry
 * on its runtime class, and writes properties as a flat object.
 */
package nu.veldezo.event_core.data.moshi

import app.geojson.Feature
import app.geojson.Geometry
import app.geojson.GeometryCollectionGeometry
import app.geojson.LineStringGeometry
import app.geojson.MultiLineStringGeometry
import app.geojson.MultiPointGeometry
import app.geojson.MultiPolygonGeometry
import app.geojson.Point
import app.geojson.PolygonGeometry
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * This class is used to construct an adapter for the [Feature] class to json and back
 */
class FeatureJsonAdapter(
    private val stringAdapter: JsonAdapter<String>,
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineStringGeometry>,
    private val polygonAdapter: JsonAdapter<PolygonGeometry>,
    private val multiPointAdapter: JsonAdapter<MultiPointGeometry>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineStringGeometry>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygonGeometry>,
    private val geometryCollectionAdapter: JsonAdapter<GeometryCollectionGeometry>
) : JsonAdapter<Feature>() {
    @FromJson
    override fun fromJson(
        reader: JsonReader
    ): Feature? {
        var type: GeometryType? = null

        // Stays null when "id" is absent; Moshi's nextString also accepts a number and returns its
        // text, so an id of 7 is read as "7".
        var id: String? = null
        var geometry: Geometry? = null
        // Defaults to an empty map, so a Feature with no "properties" key still gets a non-null
        // map.
        var properties: Map<String, String> = mapOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(keysOptions)) {
                0 -> {
                    id = reader.nextString()
                }
                1 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (exception: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Feature at ${reader.path}", exception)
                    }
                }
                2 -> {
                    // A JSON null geometry reads as a null map, and an object with no "type" key
                    // fails the check below; both leave geometry at its previous value, which is
                    // null if nothing was set before.
                    val geometryObject = reader.readJsonValue() as Map<String, String>?

                    if (geometryObject?.get("type") != null) {

                        // A geometry that fails to parse leaves the current one unchanged
                        when (GeometryType.fromString(geometryObject["type"]!!)) {

                            GeometryType.POINT -> {
                                geometry =
                                    pointAdapter.fromJsonValue(geometryObject) as Point? ?: continue
                            }
                            GeometryType.LINESTRING -> {
                                // For example, a LineString with a single position makes its
                                // delegate return null, so continue moves to the next key of the
                                // outer object loop and the assignment never runs.
                                geometry = lineStringAdapter.fromJsonValue(geometryObject)
                                    as LineStringGeometry? ?: continue
                            }
                            GeometryType.POLYGON -> {
                                geometry =
                                    polygonAdapter.fromJsonValue(geometryObject)
                                        as PolygonGeometry? ?: continue
                            }
                            GeometryType.MULIT_POINT -> {
                                geometry =
                                    multiPointAdapter.fromJsonValue(geometryObject)
                                        as MultiPointGeometry? ?: continue
                            }
                            GeometryType.MULTI_LINE_STRING -> {
                                geometry =
                                    multiLineStringAdapter.fromJsonValue(geometryObject)
                                        as MultiLineStringGeometry? ?: continue
                            }
                            GeometryType.MULTI_POLYGON -> {
                                geometry =
                                    multiPolygonAdapter.fromJsonValue(geometryObject)
                                        as MultiPolygonGeometry? ?: continue
                            }
                            GeometryType.GEOMETRY_COLLECTION -> {
                                geometry = geometryCollectionAdapter.fromJsonValue(geometryObject)
                                    as GeometryCollectionGeometry? ?: continue
                            }
                            // A nested Feature or FeatureCollection is not accepted as geometry
                            // and leaves the current geometry as it was.
                            GeometryType.FEATURE, GeometryType.FEATURE_COLLECTION -> {
                                //Ignore
                            }

                        }

                    }
                }
                3 -> {
                    // A repeated "properties" key replaces the earlier map instead of merging with
                    // it.
                    properties = reader.readJsonValue() as Map<String, String>
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        // The type checks come after the whole object has been consumed, so "type" may appear
        // after "geometry" or "properties"; a missing or non-Feature type rejects the object even
        // when everything else parsed.
        reader.endObject()
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.FEATURE) {
            throw JsonDataException("'type' is not of Feature at ${reader.path}")
        }

        return Feature(
            id = id,
            geometry = geometry,
            properties = properties
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            writer.nullValue()
        } else {

            writer.beginObject()

            // Read once into a local so the null check smart-casts it for writer.value; a null id
            // leaves out the "id" key entirely.
            val id = value.id
            if (id != null) {
                writer.name("id")
                writer.value(id)
            }

            writer.name("type")
            writer.value(GeometryType.FEATURE.convertToString())

            writer.name("geometry")
            val geometry = value.geometry
            // Moshi drops a null value together with its pending name unless serializeNulls is on,
            // so the flag is set to keep "geometry": null in the output; it stays set on the
            // writer afterwards.
            if (geometry == null) {
                writer.serializeNulls = true
                writer.nullValue()
            } else {
                // Used only in the message of the fallback branch below.
                val geometrytype = geometry.type
                // Dispatch is on the runtime class, so any Geometry subtype outside these seven
                // branches throws JsonDataException.
                when (geometry){
                    is Point -> pointAdapter.toJson(writer, geometry)
                    is LineStringGeometry -> lineStringAdapter.toJson(writer, geometry)
                    is PolygonGeometry -> polygonAdapter.toJson(writer, geometry)
                    is MultiPointGeometry -> multiPointAdapter.toJson(writer, geometry)
                    is MultiLineStringGeometry -> multiLineStringAdapter.toJson(writer, geometry)
                    is MultiPolygonGeometry -> multiPolygonAdapter.toJson(writer, geometry)
                    is GeometryCollectionGeometry -> geometryCollectionAdapter.toJson(writer, geometry)
                    else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :$geometrytype")
                }

            }

            writer.name("properties")
            writer.beginObject()
            // Entries are written in the map's iteration order, each as one member of the nested
            // object; the lambda's value shadows the outer Feature parameter.
            value.properties.forEach { (key, value) ->
                writer.name(key)
                stringAdapter.toJson(writer, value as String)
            }

            writer.endObject()

            writer.endObject()
        }
    }


    private companion object {
        /**
         * The keys of the json object, their respective indexes are used when parsing
         */
        val keysOptions: JsonReader.Options = JsonReader.Options.of(
            "id",
            "type",
            "geometry",
            "properties"
        )

    }

}
