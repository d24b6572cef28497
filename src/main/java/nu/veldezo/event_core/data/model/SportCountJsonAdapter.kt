/*
 * Converts SportCount to and from a JSON object with the fields "key" and "count". The Sport and
 * Int adapters are fetched once from the Moshi given to the constructor. fromJson gathers values
 * into nullable locals and builds SportCount only after endObject, so field order in the JSON does
 * not matter. toJson writes key before count.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "unused", "MISSING_DEPENDENCY_CLASS", "UNUSED_PARAMETER",
    "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantNullableReturnType", "PropertyName",
)
public class SportCountJsonAdapter(moshi: Moshi) : JsonAdapter<SportCount>() {
    /**
     * The index order here drives the when in fromJson: 0 is "key", 1 is "count", and selectName
     * returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "key")

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SportCount {
        var key: Sport? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins. A null
            // result from either adapter throws through Util.unexpectedNull.
            when (reader.selectName(options)) {
                0 -> key = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                    "key", reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent field leaves its local null and throws through Util.missingProperty, since
        // neither property has a default.
        return SportCount(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SportCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        sportAdapter.toJson(writer, value.key)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    /**
     * 32 is the exact length of "GeneratedJsonAdapter(SportCount)": a 21-character prefix, 10 for
     * the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SportCount").append(')')
    }
}
