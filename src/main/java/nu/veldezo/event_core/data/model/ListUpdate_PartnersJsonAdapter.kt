/*
 * Converts between ListUpdate.Partners and a JSON object whose only recognised key, sponsors,
 * holds an array. A list adapter built for List<Sponsor> reads and writes that array, and it uses
 * Moshi's adapter for Sponsor for each element. The key is required and may not be null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ListUpdate.Partners].
 */
class ListUpdate_PartnersJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Partners>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "sponsors"
    )

    /**
     * newParameterizedType hands Moshi the full List<Sponsor> type, so each array element is
     * decoded as a Sponsor.
     */
    private val sponsorsAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Sponsor::class.java),
        emptySet(),
        "sponsors"
    )

    override fun fromJson(reader: JsonReader): ListUpdate.Partners? {
        reader.beginObject()
        var sponsors: List<Sponsor>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; a JSON null here throws at
                // once, and an absent key throws after endObject.
                0 -> sponsors = sponsorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsors", "sponsors", reader)
            }
        }
        reader.endObject()
        if (sponsors == null) throw Util.missingProperty("sponsors", "sponsors", reader)
        return ListUpdate.Partners(sponsors)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Partners?) {
        // Null is refused; use nullSafe() for nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value.sponsors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Partners)"
}
