/*
 * Converts StartupState.EventApp to and from a JSON object with one required field, "event", which
 * is handled by the Event adapter fetched at construction. The wrapper is built only after
 * endObject. When this adapter is reached through StartupStateJsonAdapter, the object also carries
 * "type", which this adapter meets as an unknown name and skips.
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
public class StartupState_EventAppJsonAdapter(moshi: Moshi) :
        JsonAdapter<StartupState.EventApp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(),
        "event")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): StartupState.EventApp {
        var event: Event? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "event" keeps the last value, and a null result throws through
                // Util.unexpectedNull.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                    "event", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "event" throws through Util.missingProperty.
        return StartupState.EventApp(
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartupState.EventApp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    /**
     * 43 is a 21-character prefix, plus 21 for "StartupState.EventApp", plus 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StartupState.EventApp").append(')')
    }
}
