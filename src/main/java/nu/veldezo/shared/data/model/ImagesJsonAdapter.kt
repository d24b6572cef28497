/*
 * Reads and writes Images as a JSON object with the keys "thumbnail" and "280x280". fromJson walks
 * the object once, sending each known key to one shared nullable-string adapter and skipping
 * everything else, so a key absent from the input leaves its field null. toJson always writes both
 * keys, thumbnail first.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Images>() {
    /**
     * Each name's position here is the number selectName returns for it, so this order must match
     * the branches in fromJson.
     */
    private val options = JsonReader.Options.of("thumbnail", "280x280")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "thumbnail")

    override fun toString(): String = "GeneratedJsonAdapter(Images)"

    override fun fromJson(reader: JsonReader): Images {
        var thumbnail: String? = null
        var x280: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> thumbnail = stringAdapter.fromJson(reader)
                1 -> x280 = stringAdapter.fromJson(reader)

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Images(
            thumbnail = thumbnail,
            x280 = x280,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("280x280")
        stringAdapter.toJson(writer, value_.x280)
        writer.endObject()
    }
}
