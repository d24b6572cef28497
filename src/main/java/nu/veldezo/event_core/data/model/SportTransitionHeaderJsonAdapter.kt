/*
 * Converts SportTransitionHeader to and from a JSON object with "sport" and "duration". fromJson
 * reads the fields in any order into locals and builds the header after endObject. "sport" is
 * required and must be non-null, while "duration" may be absent or null. toJson writes sport, then
 * duration.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

@Suppress(
    "DEPRECATION", "unused", "MISSING_DEPENDENCY_CLASS", "UNUSED_PARAMETER",
    "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantNullableReturnType", "PropertyName",
)
public class SportTransitionHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SportTransitionHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sport", "duration")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
        "sport")

    /**
     * Moshi core ships no Duration adapter, so the Moshi passed in must provide one or
     * construction throws.
     */
    private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
        emptySet(), "duration")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SportTransitionHeader {
        var sport: Sport? = null
        var duration: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport",
                    "sport", reader)
                // Takes null without a check, so an absent duration and an explicit null both
                // yield a null duration.
                1 -> duration = durationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "sport" throws through Util.missingProperty, since it has no default.
        return SportTransitionHeader(
            sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
            duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value: SportTransitionHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    /**
     * 43 is the length of "GeneratedJsonAdapter(SportTransitionHeader)": 21 + 21 + 1.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SportTransitionHeader").append(')')
    }
}
