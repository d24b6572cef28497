/*
 * Converts between a JSON object and ListUpdate.Newsletter with the optional keys title and
 * description. Reading skips unknown keys and keeps whatever each known key held, null included,
 * so an empty object becomes a Newsletter with both fields null. Writing emits both keys in a
 * fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ListUpdate.Newsletter].
 */
class ListUpdate_NewsletterJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Newsletter>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description"
    )

    /**
     * A single String adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ListUpdate.Newsletter? {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            // Index 0 is title and 1 is description, following the order in options; -1 skips an
            // unknown key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ListUpdate.Newsletter(title, description)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Newsletter?) {
        // The fields may be null, but the Newsletter itself may not; wrap the adapter in
        // nullSafe() to allow that.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Newsletter)"
}
