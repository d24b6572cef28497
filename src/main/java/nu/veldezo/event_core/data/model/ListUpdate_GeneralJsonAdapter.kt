/*
 * Converts between a JSON object and ListUpdate.General with the keys id, image_url, title,
 * subtitle, sponsored and published_from. Reading gathers values into local nullables in any key
 * order and checks the required ones after the object closes. image_url is the one key that may be
 * absent or null. Writing emits all six keys in a fixed order. The delegate adapters come from
 * Moshi once, when this adapter is built, and both directions share them.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi adapter for [ListUpdate.General].
 */
class ListUpdate_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.General>() {

    /**
     * The index of each key here is what selectName returns and what the when branches below match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "title",
        "subtitle",
        "sponsored",
        "published_from"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Two String adapters are kept: this one handles only image_url, while titleAdapter handles
     * both title and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "sponsored")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.General? {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var sponsored: Boolean? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // Unmatched keys return -1 and are skipped together with their value; a key that
            // repeats keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // No null check here: a JSON null, like an absent key, leaves imageUrl null, and
                // that null goes to the constructor unchanged.
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> sponsored = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsored", "sponsored", reader)
                5 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
            }
        }
        reader.endObject()
        // Required keys are checked in this order after the object closes, and image_url is not
        // among them; for example, an object holding only id and image_url fails on title.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (subtitle == null) throw Util.missingProperty("subtitle", "subtitle", reader)
        if (sponsored == null) throw Util.missingProperty("sponsored", "sponsored", reader)
        if (publishedFrom == null) throw Util.missingProperty("published_from", "published_from", reader)
        return ListUpdate.General(id, imageUrl, title, subtitle, sponsored, publishedFrom)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.General?) {
        // Null is refused; a caller that needs to write a nullable value must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, value.sponsored)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.General)"
}
