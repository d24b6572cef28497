/*
 * Converts between CompareParticipantsSplitsItem values and JSON objects with the keys
 * "participant" and "splits", using Moshi adapters for a primitive Long and a List of SplitX.
 * fromJson walks the object key by key and keeps the last value seen for each key. It builds the
 * item only after the closing brace, so a missing key fails with missingProperty, while an
 * explicit JSON null fails at once with unexpectedNull. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompareParticipantsSplitsItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompareParticipantsSplitsItem>() {
    /**
     * The key order fixes the indices that selectName returns: 0 for "participant", 1 for
     * "splits", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("participant", "splits")
    private val participantIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "participantId")
    private val splitsAdapter: JsonAdapter<List<SplitX>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SplitX::class.java),
            emptySet(),
            "splits"
        )

    override fun fromJson(reader: JsonReader): CompareParticipantsSplitsItem {
        reader.beginObject()
        var participantId: Long? = null
        var splits: List<SplitX>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are skipped together with their values, so extra fields
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    participantId = participantIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("participantId", "participant", reader)
                }

                1 -> {
                    splits = splitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("splits", "splits", reader)
                }
            }
        }
        reader.endObject()
        // The JSON key "participant" fills the participantId property.
        return CompareParticipantsSplitsItem(
            participantId = participantId
                ?: throw Util.missingProperty("participantId", "participant", reader),
            splits = splits ?: throw Util.missingProperty("splits", "splits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompareParticipantsSplitsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participant")
        participantIdAdapter.toJson(writer, value.participantId)
        writer.name("splits")
        splitsAdapter.toJson(writer, value.splits)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(CompareParticipantsSplitsItem)") }
}
