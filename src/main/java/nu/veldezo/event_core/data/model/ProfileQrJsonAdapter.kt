/*
 * Reads and writes ProfileQr as a JSON object with keys id and pin, skipping any other key when
 * reading.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileQrJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileQr>() {
    /**
     * selectName maps id to 0 and pin to 1, matching the when branches below; other names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pin")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pin")

    override fun fromJson(reader: JsonReader): ProfileQr {
        var id: Long? = null
        var pin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // pin may be JSON null or absent; both leave it null.
                1 -> pin = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only id is required: a JSON null id fails inside the loop, an absent one fails here with
        // missingProperty.
        return ProfileQr(id ?: throw missingProperty("id", "id", reader), pin)
    }

    /**
     * Both keys are written every time; a null ProfileQr throws, so nullable values need the
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProfileQr?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("pin")
        this.stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileQr)"
    }
}
