/*
 * Converts SponsorCategory to and from JSON with the keys id, title, items and description. While
 * reading, mask records which of the two defaulted parameters, id and items, actually came from
 * JSON. When both did, the public constructor is called directly. Otherwise a reflective
 * constructor that takes the mask supplies the Kotlin defaults for whichever is missing. That
 * constructor is looked up the first time it is needed and then cached in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SponsorCategory>() {

    private val options = JsonReader.Options.of(
        "id",
        "title",
        "items",
        "description"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    /**
     * One nullable string adapter serves both title and description, so either key may be JSON
     * null or absent and the field becomes null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val listAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Sponsor::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): SponsorCategory {
        var id = 0L
        var title: String? = null
        var items: List<Sponsor>? = null
        var description: String? = null
        // Bits of parameters read from JSON are cleared; set bits select constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id may be absent but not JSON null; clearing bit 0 records that the default
                    // 0 must not be used.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> title = stringAdapter.fromJson(reader)
                2 -> {
                    // The same applies to items at bit 2; bits 1 and 3, for title and description,
                    // are never cleared.
                    items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask = mask and 4.inv()
                }
                3 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1, clearing bit 0 gives -2 and clearing bit 2 then gives -6, so -6 means
        // both id and items were read. The cast on items holds because bit 2 is cleared only after
        // a non-null assignment.
        return if (mask == -6) {
            SponsorCategory(id, title, items as List<Sponsor>, description)
        } else {
            // If only id was read, mask is -2 and this path runs, so items falls back to an empty
            // list. The parameter types must match the four constructor parameters followed by the
            // mask and the marker.
            val constructor = constructorRef
                ?: SponsorCategory::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            constructor.newInstance(id, title, items, description, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SponsorCategory?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SponsorCategory)") }

    @Volatile
    private var constructorRef: Constructor<SponsorCategory>? = null
}
