/*
 * Converts Notification.OfficialResults, the one shape here with no message, to and from JSON.
 * Reading gathers id, image_url, title, created_at and read_at into locals, skips any other key,
 * and checks for missing keys only after the object ends. Writing emits those five keys in the
 * same order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.ZonedDateTime

class Notification_OfficialResultsJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.OfficialResults>() {
    /**
     * With five keys, selectName yields 0 to 4. Here created_at is 3, unlike in the General and
     * Article adapters.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "image_url", "title", "created_at", "read_at")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet<Annotation?>(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "image_url"
    )

    /**
     * Only title uses this adapter, since this subtype has no message.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "title"
    )

    private val createdAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet<Annotation?>(), "created_at"
    )

    private val readAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet<Annotation?>(), "read_at"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Notification.OfficialResults {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null

        // A message key sent with this category is not in options, so it is skipped rather than
        // rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Rejecting JSON null here ensures the model's non-null id has a value before
                // construction.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // image_url accepts JSON null and may also be missing.
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                3 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader
                    )
                // read_at may likewise be null or missing.
                4 -> readAt =
                    readAtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":7,"title":"x","created_at":…} yields OfficialResults(7, null, "x",
        // createdAt, null). Without "title", this call throws missingProperty naming title.
        return Notification.OfficialResults(
            id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl,
            title ?: throw Util.missingProperty("title", "title", reader),
            createdAt ?: throw Util.missingProperty(
                "created_at", "created_at", reader
            ),
            readAt
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Notification.OfficialResults?) {
        // Null input throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value_.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 50 is the exact label length: 21 characters for the prefix, 28 for
        // "Notification.OfficialResults" and 1 for the closing parenthesis.
        val stringBuilder = java.lang.StringBuilder(50)
        stringBuilder.append("GeneratedJsonAdapter(").append("Notification.OfficialResults")
            .append(')')
        return stringBuilder.toString()
    }
}
