/*
 * Converts PagedCollection<T> to and from JSON, building the item adapter from the single type
 * argument Moshi supplies. fromJson reads pagination and items and skips unknown keys. When items
 * is missing it calls the reflective default-arguments constructor, cached in constructorRef, so
 * the class default applies. toJson writes both keys.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PagedCollectionJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PagedCollection<T>>() {
    /**
     * Moshi passes the type arguments of the requested PagedCollection type; any count other than
     * one fails here with IllegalArgumentException.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    @Volatile
    private var constructorRef: Constructor<PagedCollection<T>>? = null

    private val options = JsonReader.Options.of("pagination", "items")

    private val paginationAdapter = moshi.adapter<Pagination?>(
        Pagination::class.java,
        emptySet(),
        "pagination",
    )

    /**
     * For PagedCollection<String> this becomes an adapter for List<String>, so each element goes
     * through Moshi's adapter for the element type.
     */
    private val listAdapter = moshi.adapter<List<T>>(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "items",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PagedCollection)"

    override fun fromJson(reader: JsonReader): PagedCollection<T> {
        // pagination has no default, so its bit 0 is never cleared and a missing key just leaves
        // it null.
        var pagination: Pagination? = null
        var items: List<T>? = null
        // Bits of properties that were present in the JSON are cleared
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pagination = paginationAdapter.fromJson(reader)

                1 -> {
                    // An explicit JSON null for items is rejected with a JsonDataException instead
                    // of becoming an empty list.
                    items = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only bit 1 cleared, meaning items was read as a non-null list, so the cast
        // cannot fail.
        if (mask0 == -3) {
            return PagedCollection(
                pagination = pagination,
                items = items as List<T>,
            )
        }
        // Items are missing: let the default-arguments constructor fill them in
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PagedCollection<T>> = this.constructorRef
            ?: (PagedCollection::class.java.getDeclaredConstructor(
                Pagination::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ) as Constructor<PagedCollection<T>>).also { this.constructorRef = it }
        // With items absent the mask stays -1, bit 1 makes the constructor use emptyList(), and
        // the null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(pagination, items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PagedCollection<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
