/*
 * Reads and writes SplitX as a JSON object with the keys distance, pace, passing, percentage,
 * speed and split_name. Only distance and split_name are enforced: each raises unexpectedNull when
 * its value is JSON null and missingProperty when the key never appears. The other four stay null
 * when absent or null. One double adapter is shared by pace, percentage and speed, so any change
 * to its behaviour affects all three.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

class SplitXJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplitX>() {

    /**
     * The indices 0 to 5 returned by selectName follow this order and must match the when branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of(
        "distance",
        "pace",
        "passing",
        "percentage",
        "speed",
        "split_name"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "distance"
    )

    /**
     * Requested for the boxed Double type, which matches the nullable Double fields it serves.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "pace"
    )

    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(
        Duration::class.java,
        emptySet(),
        "passing"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "split_name"
    )

    override fun fromJson(reader: JsonReader): SplitX {
        var distance: Long? = null
        var pace: Double? = null
        var passing: Duration? = null
        var percentage: Double? = null
        var speed: Double? = null
        var splitName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "distance",
                    "distance",
                    reader
                )
                // These four branches have no null check, so an explicit JSON null stores null,
                // the same as leaving the key out.
                1 -> pace = doubleAdapter.fromJson(reader)
                2 -> passing = durationAdapter.fromJson(reader)
                3 -> percentage = doubleAdapter.fromJson(reader)
                4 -> speed = doubleAdapter.fromJson(reader)
                5 -> splitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "split_name",
                    "split_name",
                    reader
                )
                -1 -> {
                    // Keys outside options are consumed together with their values, so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"distance":5000,"split_name":"5K"} yields a SplitX whose pace, passing,
        // percentage and speed are all null.
        return SplitX(
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            pace = pace,
            passing = passing,
            percentage = percentage,
            speed = speed,
            splitName = splitName ?: throw Util.missingProperty("split_name", "split_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplitX?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("distance")
        longAdapter.toJson(writer, value_.distance)
        writer.name("pace")
        // Null values are handed to the adapters as they are; whether the name and a JSON null
        // appear in the output follows the writer's serializeNulls setting.
        doubleAdapter.toJson(writer, value_.pace)
        writer.name("passing")
        durationAdapter.toJson(writer, value_.passing)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value_.percentage)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.name("split_name")
        stringAdapter.toJson(writer, value_.splitName)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(SplitX)") }
}
