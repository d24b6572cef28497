/*
 * Converts between a JSON object and ListUpdate.Featured with the keys id, image_url, title,
 * subtitle and published_from. Reading collects each value into a local nullable in whatever order
 * the keys arrive. Once the object is closed, it requires all five before it calls the
 * constructor. Writing emits the same keys in a fixed order through the same delegate adapters,
 * which are looked up from Moshi once, when this adapter is built.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi adapter for [ListUpdate.Featured].
 */
class ListUpdate_FeaturedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Featured>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order; reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "title",
        "subtitle",
        "published_from"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * This one String adapter also reads and writes title and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.Featured? {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra fields do not
            // fail the parse; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null under a known key throws straight away, naming the key and reader
                // path; an absent key is caught only by the checks after endObject.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
            }
        }
        reader.endObject()
        // The first missing key in this order is the one reported: an object lacking both title
        // and subtitle fails on title.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (imageUrl == null) throw Util.missingProperty("image_url", "image_url", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (subtitle == null) throw Util.missingProperty("subtitle", "subtitle", reader)
        if (publishedFrom == null) throw Util.missingProperty("published_from", "published_from", reader)
        return ListUpdate.Featured(id, imageUrl, title, subtitle, publishedFrom)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Featured?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Featured)"
}
