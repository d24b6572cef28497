/*
 * Converts a ListShortcut to and from a JSON object with six keys. It reads the keys in any order
 * into local variables and builds the object once the closing brace is reached. id and type are
 * required and non-null, while icon, title, subtitle and url may be null or absent. toJson writes
 * every key in a fixed order, and it needs a non-null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ListShortcutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListShortcut>() {
    /**
     * The order of these names fixes the indices 0 to 5 used by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "icon", "type", "title", "subtitle",
        "url"
    )

    /**
     * Adapter for primitive long. Null is not allowed for id, and the elvis in fromJson turns a
     * null into an unexpectedNull error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "id"
    )

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(
        Icon::class.java,
        emptySet(), "icon"
    )

    /**
     * Used only for the required type field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * Shared by title, subtitle and url, even though the label passed here names only title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): ListShortcut {
        var id: Long? = null
        var icon: Icon? = null
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails immediately, instead of waiting for the missing-property check
                // at the end.
                0 -> id = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
                // Icon is optional, so a null result is stored as is.
                1 -> icon = nullableIconAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped value and all, including nested content.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id or type throws missingProperty here, so for example an object with only id
        // and title fails on type.
        return ListShortcut(
            id ?: throw Util.missingProperty("id", "id", reader),
            icon,
            type ?: throw Util.missingProperty("type", "type", reader),
            title,
            subtitle,
            url
        )
    }

    override fun toJson(writer: JsonWriter, value: ListShortcut?) {
        // A null top-level value is refused, and callers that need null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ListShortcut").append(')')
    }
}
