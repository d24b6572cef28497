/*
 * Reads and writes ParticipantEvent as a JSON object with a required id number and a required name
 * string. Both values go through adapters taken from the Moshi instance at construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParticipantEvent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ParticipantEvent {
        var id: Long? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for "id", 1 for "name" and -1 for any other key, whose name and
            // value are skipped. A repeated key keeps its last value, and an explicit JSON null
            // throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key absent from the object throws only here, after endObject, naming the missing
        // property.
        return ParticipantEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ParticipantEvent?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes id before name.
        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of "GeneratedJsonAdapter(ParticipantEvent)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ParticipantEvent")
        append(')')
    }
}
