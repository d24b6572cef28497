/*
 * Reads and writes ParticipantProfile as a JSON object with the keys avatar_url and is_private,
 * and skips any other key. fromJson collects both values while walking the object and builds the
 * profile after endObject. toJson writes both keys in that order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParticipantProfile>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar_url",
        "is_private",
    )

    /**
     * Despite its name, this delegate is typed String?, so a JSON null avatar_url is stored as
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar_url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_private")

    override fun fromJson(reader: JsonReader): ParticipantProfile {
        var avatarUrl: String? = null
        var isPrivate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // is_private must be present and non-null: a JSON null fails here with
                    // unexpectedNull, and a missing key fails below with missingProperty.
                    isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_private", "is_private", reader)
                }
            }
        }
        reader.endObject()

        // avatarUrl stays null when its key is absent, because it has no default value to fall
        // back on.
        return ParticipantProfile(
            avatarUrl = avatarUrl,
            isPrivate = isPrivate ?: throw Util.missingProperty("is_private", "is_private", reader),
        )
    }

    /**
     * A null profile throws; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: ParticipantProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_private")
        booleanAdapter.toJson(writer, value.isPrivate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantProfile)"
}
