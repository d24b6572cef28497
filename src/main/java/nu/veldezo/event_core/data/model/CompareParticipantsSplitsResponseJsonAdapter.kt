/*
 * Reads and writes a CompareParticipantsSplitsResponse as a JSON object whose single key "data"
 * holds an array of items. Each element goes through the adapter that Moshi supplies for
 * CompareParticipantsSplitsItem. Unknown keys are skipped. A missing "data" key or a JSON null
 * there stops parsing with an error instead of giving an empty list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompareParticipantsSplitsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompareParticipantsSplitsResponse>() {
    /**
     * Only "data" is recognised, so selectName returns 0 for it and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataItemsAdapter: JsonAdapter<List<CompareParticipantsSplitsItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompareParticipantsSplitsItem::class.java),
            emptySet(),
            "dataItems"
        )

    override fun fromJson(reader: JsonReader): CompareParticipantsSplitsResponse {
        reader.beginObject()
        var dataItems: List<CompareParticipantsSplitsItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If "data" appears more than once, the last array read replaces the earlier
                    // ones.
                    dataItems = dataItemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dataItems", "data", reader)
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and becomes an empty list; only a missing key is an
        // error here.
        return CompareParticipantsSplitsResponse(
            dataItems = dataItems
                ?: throw Util.missingProperty("dataItems", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CompareParticipantsSplitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataItemsAdapter.toJson(writer, value.dataItems)
        writer.endObject()
    }

    /**
     * The capacity of 55 matches the label's length, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(CompareParticipantsSplitsResponse)") }
}
