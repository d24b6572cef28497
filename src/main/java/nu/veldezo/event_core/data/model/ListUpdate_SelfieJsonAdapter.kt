/*
 * Converts between a JSON object and ListUpdate.Selfie with the keys id, image_url, editable and
 * published_from. id, image_url and published_from are required, and editable may be left out. A
 * bit mask records whether editable was read. If it was, the ordinary constructor is called; if
 * not, a reflective constructor that takes the mask is used, so the class supplies editable's
 * default itself. That constructor is looked up once and kept in cachedConstructor for later
 * calls. Writing always emits all four keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi adapter for [ListUpdate.Selfie].
 */
class ListUpdate_SelfieJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Selfie>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "editable",
        "published_from"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "editable")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")
    /**
     * Volatile, so a constructor stored by one thread is visible to others; two threads racing may
     * both look it up, and either result is kept.
     */
    @Volatile
    private var cachedConstructor: java.lang.reflect.Constructor<ListUpdate.Selfie>? = null

    override fun fromJson(reader: JsonReader): ListUpdate.Selfie? {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        // This false is only a placeholder passed alongside the mask; when editable is absent, the
        // mask tells the constructor to use its default instead.
        var editable = false
        var publishedFrom: ZonedDateTime? = null
        // -1 has every bit set, meaning each defaulted parameter should take its default; only bit
        // 2 (value 4), editable's position in the parameter list, is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                2 -> {
                    editable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("editable", "editable", reader)
                    // Clearing this bit marks the defaulted parameter as supplied
                    mask = 0xFFFFFFFB.toInt()
                }
                3 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
            }
        }
        reader.endObject()
        // Equality with 0xFFFFFFFB (-5, which is -1 with the value-4 bit cleared) means editable
        // came from the JSON, so no default is needed and the plain constructor runs without
        // reflection.
        return if (mask == 0xFFFFFFFB.toInt()) {
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (imageUrl == null) throw Util.missingProperty("image_url", "image_url", reader)
            if (publishedFrom == null) throw Util.missingProperty("published_from", "published_from", reader)
            ListUpdate.Selfie(id, imageUrl, editable, publishedFrom)
        } else {
            // Defaults constructor: regular parameters, then the mask and the marker
            val localConstructor: java.lang.reflect.Constructor<ListUpdate.Selfie> = cachedConstructor ?: run {
                val c = ListUpdate.Selfie::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = c
                c
            }
            // The required checks come after the constructor lookup and use the same order as the
            // other branch, so a missing key fails the same way on both paths.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (imageUrl == null) throw Util.missingProperty("image_url", "image_url", reader)
            if (publishedFrom == null) throw Util.missingProperty("published_from", "published_from", reader)
            // The final null fills the marker parameter; newInstance wraps any exception thrown by
            // the constructor itself in InvocationTargetException.
            localConstructor.newInstance(id, imageUrl, editable, publishedFrom, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Selfie?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("editable")
        // editable is always written, even when it holds the default it was given on reading.
        booleanAdapter.toJson(writer, value.editable)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Selfie)"
}
