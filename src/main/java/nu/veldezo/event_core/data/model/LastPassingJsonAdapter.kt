/*
 * Converts a LastPassing to and from a JSON object with the keys distance_from_start, passing_time
 * and delayed_time. Each value is handed to an adapter that the Moshi instance supplies at
 * construction. fromJson accepts the keys in any order, collects them in local variables and
 * builds the object only after the closing brace. It rejects a missing or null distance or passing
 * time. toJson always writes all three keys in the same fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration
import java.time.ZonedDateTime

internal class LastPassingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastPassing>() {
    /**
     * The index of each name here must match the branches in fromJson: 0 is distance, 1 is passing
     * time and 2 is delayed time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distance_from_start",
        "passing_time",
        "delayed_time"
    )

    private val nonNullDoubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(),
        "distance_from_start"
    )

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "passing_time"
    )

    /**
     * Typed as nullable, so a null or absent delayed_time is accepted and passed on unchanged.
     */
    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(
        Duration::class.java,
        emptySet(), "delayed_time"
    )

    override fun fromJson(reader: JsonReader): LastPassing {
        // Null here means the key has not been seen yet, which lets the checks at the end tell a
        // missing key apart from a present one.
        var distanceFromStart: Double? = null
        var passingTime: ZonedDateTime? = null
        var delayedTime: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> distanceFromStart = nonNullDoubleAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                        "distance_from_start",
                        "distance_from_start", reader
                    )
                1 -> passingTime = zonedDateTimeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                        "passing_time", "passing_time",
                        reader
                    )
                // There is no null check here, so an explicit null and an absent key both end up
                // as null.
                2 -> delayedTime = durationAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before building, so that the reader is left just past
        // this object.
        reader.endObject()
        // A key that never appeared fails here with missingProperty, while a key present with null
        // already failed above with unexpectedNull. For example, an object holding only
        // passing_time fails on distance_from_start.
        return LastPassing(
            distanceFromStart
                ?: throw Util.missingProperty(
                    "distance_from_start", "distance_from_start", reader
                ),
            passingTime
                ?: throw Util.missingProperty(
                    "passing_time", "passing_time", reader
                ),
            delayedTime
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPassing?) {
        // This adapter only writes non-null values, and null-tolerant use needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance_from_start")
        nonNullDoubleAdapter.toJson(writer, value.distanceFromStart)
        writer.name("passing_time")
        zonedDateTimeAdapter.toJson(writer, value.passingTime)
        writer.name("delayed_time")
        durationAdapter.toJson(writer, value.delayedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LastPassing").append(')')
    }
}
