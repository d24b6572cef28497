/*
 * Converts Notification.Article to and from a flat JSON object with snake_case keys. fromJson
 * collects each known key into a local and skips unknown keys. It builds the Article only after
 * the object closes, so a required key that never appeared fails there, while an explicit null
 * fails as soon as it is read. toJson writes all seven keys in a fixed order. The Moshi instance
 * passed to the constructor must supply an adapter for ZonedDateTime, because every adapter lookup
 * runs at construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.ZonedDateTime

class Notification_ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.Article>() {
    /**
     * selectName returns a key's position in this list, so "article_id" yields 4 and "created_at"
     * yields 5. The when branches in fromJson rely on that order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "image_url", "title", "message", "article_id", "created_at", "read_at")


    /**
     * Shared by id and article_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet<Annotation?>(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "image_url"
    )

    /**
     * Shared by title and message; both reject null.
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
    override fun fromJson(reader: JsonReader): Notification.Article {
        // Every local starts as null, so after the loop a null value means that key was not seen.
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var articleId: Long? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName leaves the name unread, so the name is skipped before
                    // its value. This branch also drops the category key that the polymorphic
                    // adapter leaves in the object.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. A JSON null for a required key
                // throws here, and the message names the key and the reader's path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                3 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                4 -> articleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "article_id", "article_id", reader
                )
                5 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader
                    )
                // read_at may be null or missing; either way readAt stays null.
                6 -> readAt =
                    readAtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // image_url and read_at are the only keys allowed to be absent. Any other missing key
        // throws missingProperty at this point.
        return Notification.Article(
            id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl,
            title ?: throw Util.missingProperty("title", "title", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            articleId ?: throw Util.missingProperty("article_id", "article_id", reader),
            createdAt ?: throw Util.missingProperty(
                "created_at", "created_at", reader
            ),
            readAt
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Notification.Article?) {
        // A null value throws instead of writing JSON null; callers that need nulls wrap the
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("article_id")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value_.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 42 is the exact label length: 21 characters for the prefix, 20 for
        // "Notification.Article" and 1 for the closing parenthesis.
        val stringBuilder = java.lang.StringBuilder(42)
        stringBuilder.append("GeneratedJsonAdapter(").append("Notification.Article").append(')')
        return stringBuilder.toString()
    }
}
