/*
 * Reads and writes a GeometryCollection object for Moshi and routes each member geometry to one of
 * six delegate adapters. fromJson gathers members from the "geometries" array and reads each
 * member's own "type" to pick its delegate. It silently drops members it cannot use. The
 * collection's own type is checked only after the object is closed. toJson writes the type
 * constant, then writes each member through the delegate that matches its runtime class.
 */
package nu.veldezo.event_core.data.moshi

import app.geojson.GeometryCollectionGeometry
import app.geojson.LineStringGeometry
import app.geojson.MultiLineStringGeometry
import app.geojson.MultiPointGeometry
import app.geojson.MultiPolygonGeometry
import app.geojson.Point
import app.geojson.PolygonGeometry
import app.geojson.Geometry
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * This class is used to construct an adapter for the [GeometryCollectionGeometry] class to json and back
 *
 * @param pointAdapter the moshi adapter handling points within the geometry
 * @param lineStringAdapter the moshi adapter handling linestrings within the geometry
 * @param polygonAdapter the moshi adapter handling polygons within the geometry
 * @param multiPointAdapter the moshi adapter handling multipoints within the geometry
 * @param multiLineStringAdapter the moshi adapter handling multilinestrings within the geometry
 * @param multiPolygonAdapter the moshi adapter handling multipolygons within the geometry
 */
class GeometryCollectionJsonAdapter(
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineStringGeometry>,
    private val polygonAdapter: JsonAdapter<PolygonGeometry>,
    private val multiPointAdapter: JsonAdapter<MultiPointGeometry>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineStringGeometry>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygonGeometry>
) :  JsonAdapter<GeometryCollectionGeometry>() {
    @FromJson
    override fun fromJson(reader: JsonReader): GeometryCollectionGeometry? {
        var type: GeometryType? = null
        // Appended to across the whole object, so a repeated "geometries" key adds to the earlier
        // members instead of replacing them; if the key is absent the collection comes back empty.
        var geometries: MutableList<Geometry> = mutableListOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(keysOptions)) {
                0 -> {
                    try {
                        type =
                            GeometryType.fromString(reader.nextString())

                    } catch (exception: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}", exception)

                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // The member is read as a plain map first so its "type" can decide which
                        // delegate to use; fromJsonValue then feeds that map back through the
                        // chosen adapter. A member with no "type" key is dropped by the let below.
                        val geometryObject = reader.readJsonValue() as Map<String, String>
                        geometryObject["type"]?.let { typeValue ->
                            val geometryType =
                                GeometryType.fromString(typeValue)

                            // Delegates may return null, for instance the LineString adapter for
                            // fewer than two positions; such members are left out instead of
                            // failing the whole collection, and the remaining members keep their
                            // order.
                            when (geometryType) {
                                GeometryType.POINT -> {
                                    (pointAdapter.fromJsonValue(geometryObject) as Point?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                GeometryType.LINESTRING -> {
                                    (lineStringAdapter.fromJsonValue(geometryObject) as LineStringGeometry?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                GeometryType.POLYGON -> {
                                    (polygonAdapter.fromJsonValue(geometryObject) as PolygonGeometry?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                GeometryType.MULIT_POINT -> {
                                    (multiPointAdapter.fromJsonValue(geometryObject) as MultiPointGeometry?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                GeometryType.MULTI_LINE_STRING -> {
                                    (multiLineStringAdapter.fromJsonValue(geometryObject) as MultiLineStringGeometry?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                GeometryType.MULTI_POLYGON -> {
                                    (multiPolygonAdapter.fromJsonValue(geometryObject) as MultiPolygonGeometry?)?.let{
                                        geometries.add(it)
                                    }
                                }
                                // When reading, nested collections and features are skipped. When
                                // writing, toJson matches only the six simple geometry classes, so
                                // a nested collection reaches its fallback branch and throws.
                                GeometryType.GEOMETRY_COLLECTION, GeometryType.FEATURE, GeometryType.FEATURE_COLLECTION -> {
                                    //Ignore
                                }
                            }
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
        // The type checks come after the object has been consumed, so "type" may follow
        // "geometries"; a missing or mismatched type rejects the object even if every member
        // parsed.
        reader.endObject()

        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.GEOMETRY_COLLECTION) {
            throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}")
        }


        // The accumulated list is copied into a new ArrayList before it is handed to the
        // collection.
        return GeometryCollectionGeometry(
            ArrayList(geometries)
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: GeometryCollectionGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {

            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.GEOMETRY_COLLECTION.convertToString())

            writer.name("geometries")
            writer.beginArray()
            (value.geometries as List<Geometry>).forEach {
                // Used only in the exception message when no branch matches.
                val geometrytype = it.type
                when (it) {
                    is Point -> pointAdapter.toJson(writer, it)
                    is LineStringGeometry -> lineStringAdapter.toJson(writer, it)
                    is PolygonGeometry -> polygonAdapter.toJson(writer, it)
                    is MultiPointGeometry -> multiPointAdapter.toJson(writer, it)
                    is MultiLineStringGeometry -> multiLineStringAdapter.toJson(writer, it)
                    is MultiPolygonGeometry -> multiPolygonAdapter.toJson(writer, it)
                    else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :$geometrytype")
                }
            }
            writer.endArray()

            writer.endObject()

        }
    }

    /**
     * Each index in keysOptions must match a when branch in fromJson: 0 is "type" and 1 is
     * "geometries". Reordering these strings would swap which branch handles each key.
     */
    private companion object {
        /**
         * The keys of the json object, their respective indexes are used when parsing
         */
        val keysOptions: JsonReader.Options = JsonReader.Options.of(
            "type",
            "geometries"
        )

    }


}
