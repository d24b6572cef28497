/*
 * Converts Pagination to and from JSON, mapping snake_case keys such as "per_page" onto camelCase
 * properties. fromJson keeps each value in a nullable local, so after the object ends it can tell
 * a missing key from one that was read. A missing key or a JSON null raises a JsonDataException
 * naming the JSON key, which makes every field required. Unknown keys are skipped, and a repeated
 * key keeps its last value. toJson writes all six keys in declaration order.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Pagination>() {
    /**
     * Each name's position is the selectName result handled in fromJson, so reordering the names
     * means renumbering the branches.
     */
    private val options =
        JsonReader.Options.of(
            "total",
            "count",
            "per_page",
            "current_page",
            "total_pages",
            "links",
        )

    /**
     * One primitive-int adapter serves all five counters.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "total")

    private val linksAdapter = moshi.adapter<Links>(Links::class.java, emptySet(), "links")

    override fun toString(): String = "GeneratedJsonAdapter(Pagination)"

    override fun fromJson(reader: JsonReader): Pagination {
        // null here means the key has not been seen yet.
        var total: Int? = null
        var count: Int? = null
        var perPage: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For {"total": null} this throws at the null instead of waiting for the
                // missing-property check.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader,
                )

                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count",
                    reader,
                )

                2 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "per_page",
                    "per_page",
                    reader,
                )

                3 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "current_page",
                        "current_page",
                        reader,
                    )

                4 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "total_pages",
                        "total_pages",
                        reader,
                    )

                // links itself is required here, even though its next and previous may be null.
                5 -> links = linksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("links", "links", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in the order written, so {"total": 5, "count": 5} fails at
        // per_page and the error names per_page.
        return Pagination(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            perPage = perPage ?: throw Util.missingProperty(
                "per_page",
                "per_page",
                reader,
            ),
            currentPage = currentPage ?: throw Util.missingProperty(
                "current_page",
                "current_page",
                reader,
            ),
            totalPages = totalPages ?: throw Util.missingProperty(
                "total_pages",
                "total_pages",
                reader,
            ),
            links = links ?: throw Util.missingProperty("links", "links", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
