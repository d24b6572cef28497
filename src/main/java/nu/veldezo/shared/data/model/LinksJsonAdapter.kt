/*
 * Converts Links to and from a JSON object with the keys "next" and "previous". Both values pass
 * through the same nullable-string adapter, so a JSON null or a missing key gives a null property,
 * and unknown keys are skipped. toJson writes both keys every time, next before previous.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Links>() {
    /**
     * Index 0 is "next" and index 1 is "previous", matching the branch numbers in fromJson.
     */
    private val options = JsonReader.Options.of("next", "previous")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(Links)"

    override fun fromJson(reader: JsonReader): Links {
        var next: String? = null
        var previous: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next = stringAdapter.fromJson(reader)
                1 -> previous = stringAdapter.fromJson(reader)

                -1 -> {
                    // An unknown name is still pending after selectName returns -1, so it is
                    // skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Links(
            next = next,
            previous = previous,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.endObject()
    }
}
