/*
 * Reads and writes Sponsor as a JSON object with the keys name, category, image_url and url. Only
 * image_url is required. The other three go through one nullable string adapter and end up null
 * when absent or JSON null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sponsor>() {

    private val options = JsonReader.Options.of(
        "name",
        "category",
        "image_url",
        "url"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Kept apart from stringAdapter because image_url is the only non-null field; the null check
     * itself happens in fromJson.
     */
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image_url"
    )

    override fun fromJson(reader: JsonReader): Sponsor {
        var name: String? = null;
        var category: String? = null;
        var imageUrl: String? = null;
        var url: String? = null;

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader)
                2 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                3 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing image_url raises missingProperty here. For example, {"name":"n"} fails, while
        // {"image_url":"x"} gives a Sponsor with the other three fields null.
        return Sponsor(name, category, imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader), url)
    }

    override fun toJson(writer: JsonWriter, value_: Sponsor?) {
        // A null Sponsor is refused outright; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Sponsor)") }
}
