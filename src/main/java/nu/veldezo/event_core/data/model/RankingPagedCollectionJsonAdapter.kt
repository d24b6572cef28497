/*
 * Converts a RankingPagedCollection to and from a JSON object with pagination, ranking_meta and
 * items. The three keys follow different rules: pagination may be null or absent, ranking_meta is
 * required and non-null, and items may be absent but not null. Nested values are handed to the
 * adapters Moshi supplies for Pagination, RankingMeta and the Participant list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nu.veldezo.shared.data.model.Pagination

class RankingPagedCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RankingPagedCollection>() {
    private val options = JsonReader.Options.of("pagination", "ranking_meta", "items")

    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    private val rankingMetaAdapter: JsonAdapter<RankingMeta> =
        moshi.adapter(RankingMeta::class.java, emptySet(), "ranking_meta")

    /**
     * The list type is built from MutableList and Participant so that Moshi picks its collection
     * adapter for List<Participant>.
     */
    private val itemsAdapter: JsonAdapter<List<Participant>> = moshi.adapter<List<Participant>>(
            Types.newParameterizedType(MutableList::class.java, Participant::class.java),
        emptySet(), "items")

    override fun fromJson(reader: JsonReader): RankingPagedCollection {
        reader.beginObject()
        var pagination: Pagination? = null
        var rankingMeta: RankingMeta? = null
        var items: List<Participant>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: pagination stays null when the value is JSON null.
                0 -> pagination = paginationAdapter.fromJson(reader)
                1 -> rankingMeta = rankingMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking_meta", "ranking_meta", reader)
                // An explicit null throws, even though an absent key is accepted below.
                2 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing items key becomes an empty list, matching the default in the data class; a
        // missing ranking_meta throws after the object is consumed.
        return RankingPagedCollection(
            pagination = pagination,
            rankingMeta = rankingMeta ?: throw Util.missingProperty("ranking_meta", "ranking_meta", reader),
            items = items ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingPagedCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("ranking_meta")
        rankingMetaAdapter.toJson(writer, value.rankingMeta)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingPagedCollection)"
}
