/*
 * Converts between EventFilterRadius values and JSON objects with "coordinates" and "distance"
 * keys, using Moshi. fromJson reads the keys in any order and hands each value to a child adapter
 * taken from the Moshi instance. It skips unknown keys and rejects a null or missing value for
 * either key. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class EventFilterRadiusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventFilterRadius>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the 0
     * and 1 branches in fromJson.
     */
    private val options = Options.of("coordinates", "distance")

    private val coordinatesAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "coordinates")

    private val distanceAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(EventFilterRadius)"

    override fun fromJson(reader: JsonReader): EventFilterRadius {
        var coordinates: List<Double>? = null
        var distance: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one. An explicit
                // JSON null fails at once with an exception that names the key and the reader
                // path.
                0 -> coordinates =
                    coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coordinates",
                        "coordinates",
                        reader
                    )

                1 -> distance =
                    distanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distance",
                        "distance",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null here means the key never appeared, so it is reported as a missing property rather
        // than as an unexpected null.
        return EventFilterRadius(
            coordinates = coordinates ?: throw Util.missingProperty(
                "coordinates",
                "coordinates",
                reader
            ),
            distance = distance ?: throw Util.missingProperty(
                "distance",
                "distance",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: EventFilterRadius?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
