/*
 * Reads and writes FeatureCollection objects for Moshi and hands each member feature to the
 * injected Feature adapter. fromJson walks the object's keys in any order and gathers features
 * from the "features" array. It checks "type" only after the whole object has been read, so "type"
 * may come last. Array members with no "type" key, members whose type is not Feature, and features
 * the delegate returns as null are all dropped. toJson always writes the FeatureCollection type
 * constant, then the features array.
 */
package nu.veldezo.event_core.data.moshi

import app.geojson.FeatureCollectionGeometry
import app.geojson.Feature
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.geojson.GeometryType

/**
 * This class is used to construct an adapter for the [FeatureCollectionGeometry] class to json and back
 *
 * @param featureAdapter the moshi adapter handling [Feature] types
 */
class FeatureCollectionJsonAdapter(
    private val featureAdapter: JsonAdapter<Feature>
) : JsonAdapter<FeatureCollectionGeometry>() {
    @FromJson
    override fun fromJson(
        reader: JsonReader
    ): FeatureCollectionGeometry? {
        var type: GeometryType? = null

        // Appended to across the whole object, so a repeated "features" key adds to the earlier
        // features instead of replacing them; if the key is absent the list stays empty and an
        // empty collection is still returned.
        var features: MutableList<Feature> = mutableListOf()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in keysOptions, or -1 for any
            // other key without consuming it, which is why the fallback branch skips the name
            // before skipping the value.
            when (reader.selectName(keysOptions)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (exception: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}", exception)
                    }
                }
                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {

                        // Each member is first read as a plain map so its own "type" can be
                        // inspected before choosing a delegate; fromJsonValue then feeds that map
                        // back through the Feature adapter.
                        val geometryObject = reader.readJsonValue() as Map<String, String>
                        if (geometryObject["type"] != null) {
                            when (GeometryType.fromString(geometryObject["type"]!!)) {
                                GeometryType.FEATURE -> {
                                    val feature =
                                        featureAdapter.fromJsonValue(geometryObject) as Feature?
                                    if (feature != null) features.add(feature)
                                }
                                else -> {
                                    //Ignore other types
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
        // The type checks run after the loop so key order does not matter; if "type" repeats, only
        // the last value read is checked.
        if (type == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (type != GeometryType.FEATURE_COLLECTION) {
            throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}")
        }
        reader.endObject()
        return FeatureCollectionGeometry(
            features
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FeatureCollectionGeometry?) {
        if (value == null) {
            writer.nullValue()
        } else {

            writer.beginObject()

            writer.name("type")
            // The type is written from the constant and never taken from the value, so the output
            // always declares FeatureCollection.
            writer.value(GeometryType.FEATURE_COLLECTION.convertToString())

            writer.name("features")
            writer.beginArray()
            (value.features as List<Feature>).forEach { feature ->
                featureAdapter.toJson(writer, feature)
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
            "features"
        )

    }

}
