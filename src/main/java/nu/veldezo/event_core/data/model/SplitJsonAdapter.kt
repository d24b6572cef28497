/*
 * Converts Split objects to and from JSON objects with the keys split_name, pace, percentage and
 * passing, and requires all four. The constructor fetches one value adapter per field type from
 * the given Moshi instance. fromJson collects fields into nullable locals in whatever order the
 * keys arrive and builds the Split only after the object is closed. toJson writes the four keys in
 * a fixed order. A key present with a JSON null and a key that never appears fail with different
 * Util exceptions: unexpectedNull for the first and missingProperty for the second.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

class SplitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Split>() {

    /**
     * Key order fixes the indices selectName returns: 0 split_name, 1 pace, 2 percentage, 3
     * passing. Reordering this list without changing the when branches would put values into the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "split_name",
        "pace",
        "percentage",
        "passing"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "split_name"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "pace"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "percentage"
    )

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(
        Duration::class.java,
        emptySet(),
        "passing"
    )

    override fun fromJson(reader: JsonReader): Split {
        var splitName: String? = null
        var pace: Long? = null
        var percentage: Double? = null
        var passing: Duration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; -1 means
            // the key is not in options.
            when (reader.selectName(options)) {
                0 -> splitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "split_name", "split_name", reader
                )

                1 -> pace = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pace", "pace", reader
                )

                2 -> percentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "percentage", "percentage", reader
                )

                3 -> passing = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "passing", "passing", reader
                )

                -1 -> {
                    // Unknown keys and their values, nested objects included, are consumed and
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty here. For
        // example, {"split_name":"5K","pace":300000,"percentage":12.5} fails on passing.
        return Split(
            splitName = splitName ?: throw Util.missingProperty(
                "split_name", "split_name", reader
            ),
            pace = pace ?: throw Util.missingProperty("pace", "pace", reader),
            percentage = percentage ?: throw Util.missingProperty(
                "percentage", "percentage", reader
            ),
            passing = passing ?: throw Util.missingProperty("passing", "passing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Split?) {
        // A null Split is refused outright; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("split_name")
        stringAdapter.toJson(writer, value_.splitName)
        writer.name("pace")
        longAdapter.toJson(writer, value_.pace)
        writer.name("percentage")
        doubleAdapter.toJson(writer, value_.percentage)
        writer.name("passing")
        durationAdapter.toJson(writer, value_.passing)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Split)") }
}
