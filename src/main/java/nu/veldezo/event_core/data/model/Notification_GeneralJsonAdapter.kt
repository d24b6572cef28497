/*
 * Converts Notification.General to and from a JSON object, following the same pattern as the
 * Article adapter but without article_id. Known keys are read into nullable locals and unknown
 * keys are skipped. The General is built only after endObject, which is when absent required keys
 * are reported. The field adapters are looked up once at construction and reused on every call.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.ZonedDateTime

class Notification_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.General>() {
    /**
     * The index order differs from the Article adapter: here "created_at" is 4 and "read_at" is 5,
     * so branch numbers cannot be copied between the two adapters.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "image_url", "title", "message", "created_at", "read_at")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet<Annotation?>(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "image_url"
    )

    /**
     * Used for both title and message.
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
    override fun fromJson(reader: JsonReader): Notification.General {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        // Reading starts with beginObject, so the input must be a JSON object; any other token
        // throws.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for id, title, message or created_at throws immediately, and
                // the message names the key and the reader's path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                3 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                4 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader
                    )
                5 -> readAt =
                    readAtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"id":1,"title":"t","message":"m","created_at":…} yields a General whose
        // imageUrl and readAt are null. If "message" is dropped, this call throws missingProperty
        // naming message.
        return Notification.General(
            id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl,
            title ?: throw Util.missingProperty("title", "title", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            createdAt ?: throw Util.missingProperty(
                "created_at", "created_at", reader
            ),
            readAt
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Notification.General?) {
        // Fails fast on null; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options, so each name here must match the key
        // fromJson expects.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value_.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact label length: 21 characters for the prefix, 20 for
        // "Notification.General" and 1 for the closing parenthesis.
        val stringBuilder = java.lang.StringBuilder(42)
        stringBuilder.append("GeneratedJsonAdapter(").append("Notification.General").append(')')
        return stringBuilder.toString()
    }
}
