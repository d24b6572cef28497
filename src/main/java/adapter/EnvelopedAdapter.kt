package adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes a value wrapped in an envelope object: the value stands under the envelope's
 * "data" key, and any other key of the envelope is skipped. [kind] is the envelope variant asked
 * for by [app.data.network.EnvelopedAdapterFactory].
 */
class EnvelopedAdapter(
    val kind: Int,
    private val delegate: JsonAdapter<Any>,
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Any>()
        }
        var value: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == ENVELOPE_KEY) {
                value = delegate.fromJson(reader)
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        writer.beginObject()
        writer.name(ENVELOPE_KEY)
        delegate.toJson(writer, value)
        writer.endObject()
    }

    override fun toString(): String = "EnvelopedAdapter($delegate)"

    private companion object {
        const val ENVELOPE_KEY = "data"
    }
}
