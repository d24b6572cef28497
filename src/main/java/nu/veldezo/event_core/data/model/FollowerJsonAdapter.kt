/*
 * Converts between a JSON object and a Follower by mapping snake_case keys onto Follower's
 * properties. fromJson reads the keys once, keeps each recognised value in a local and skips
 * unknown keys, then builds the Follower after endObject. Only id has to be present and non-null.
 * toJson writes all five keys in a fixed order, and both directions use field adapters taken from
 * the Moshi instance at construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FollowerJsonAdapter(moshi: Moshi) : JsonAdapter<Follower>() {
    /**
     * The key order here fixes the indices that selectName returns and that the when in fromJson
     * branches on, so reordering means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "first_name", "last_name", "avatar_url", "event_name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * One adapter serves all four string keys, because they share a type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "first_name")

    override fun toString(): String = "GeneratedJsonAdapter(Follower)"

    override fun fromJson(reader: JsonReader): Follower {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var avatarUrl: String? = null
        var eventName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1 and is skipped along with its value, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)

                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> avatarUrl = stringAdapter.fromJson(reader)
                4 -> eventName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // String keys that never appeared stay null. An absent id throws here, while an explicit
        // null id has already thrown inside the loop.
        return Follower(
                id = id ?: throw missingProperty("id", "id", reader),
                firstName = firstName,
                lastName = lastName,
                avatarUrl = avatarUrl,
                eventName = eventName,
        )
    }

    override fun toJson(writer: JsonWriter, value: Follower?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.endObject()
    }
}
