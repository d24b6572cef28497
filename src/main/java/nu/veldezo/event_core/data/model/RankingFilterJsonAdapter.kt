/*
 * Converts a RankingFilter to and from a JSON object with the keys rankingId, eventId, name and
 * parameters. Reading walks the object key by key, matches each name to an index in the options
 * table and hands the value to the adapter for its type. Writing emits all four keys in a fixed
 * order. All four fields are required: an explicit null fails inside the loop, while an absent key
 * fails only after the whole object has been consumed.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RankingFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RankingFilter>() {
    /**
     * The position of each name here is the branch number in fromJson, so reordering these names
     * means renumbering the when.
     */
    private val options = JsonReader.Options.of("rankingId", "eventId", "name", "parameters")

    /**
     * One Long adapter serves both rankingId and eventId; the name passed only labels it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "rankingId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val parametersAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): RankingFilter {
        reader.beginObject()
        var rankingId: Long? = null
        var eventId: Long? = null
        var name: String? = null
        var parameters: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rankingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankingId", "rankingId", reader)
                1 -> eventId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> parameters = parametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first of them, rankingId before eventId.
        return RankingFilter(
            rankingId = rankingId ?: throw Util.missingProperty("rankingId", "rankingId", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rankingId")
        longAdapter.toJson(writer, value.rankingId)
        writer.name("eventId")
        longAdapter.toJson(writer, value.eventId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingFilter)"
}
