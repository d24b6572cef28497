/*
 * Converts Shortcut to and from JSON, mapping btnUrl and btnText to the keys btn_url and btn_text.
 * fromJson collects each key's value into a nullable local, skips unknown keys, and builds
 * Shortcut once the object closes. id, name and subtitle must appear with non-null values.
 * description, btn_url and btn_text may be null or missing, in which case they stay null. toJson
 * writes all six keys in declaration order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<Shortcut>() {
    public override fun fromJson(reader: JsonReader): Shortcut {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var btnUrl: String? = null
        var btnText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id, name or subtitle throws unexpectedNull at once. A key that
                // is absent altogether is caught only after endObject, by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle",
                        "subtitle", reader)
                // Optional keys keep the last value seen, so a later explicit null overrides an
                // earlier string.
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> btnUrl = nullableStringAdapter.fromJson(reader)
                5 -> btnText = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Shortcut(id ?: throw missingProperty("id", "id", reader), name ?: throw
                missingProperty("name", "name", reader), subtitle ?: throw
                missingProperty("subtitle", "subtitle", reader), description, btnUrl, btnText)
    }

    public override fun toJson(writer: JsonWriter, value_: Shortcut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("btn_url")
        nullableStringAdapter.toJson(writer, value_.btnUrl)
        writer.name("btn_text")
        nullableStringAdapter.toJson(writer, value_.btnText)
        writer.endObject()
    }

    /**
     * 30 is the length of GeneratedJsonAdapter(Shortcut): 20 + 1 + 8 + 1.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Shortcut")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subtitle",
            "description", "btn_url", "btn_text")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built by the same String lookup as stringAdapter, but typed String? so the three optional
     * fields can hold a decoded null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")
}
