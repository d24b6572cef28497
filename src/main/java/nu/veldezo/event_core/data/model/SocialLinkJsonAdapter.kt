/*
 * Converts SocialLink to and from JSON with the keys icon, name and url. fromJson reads keys in
 * any order into locals and builds SocialLink after the object closes, requiring non-null name and
 * url. icon is decoded by the Icon adapter obtained from moshi and may be null or absent. toJson
 * writes all three keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SocialLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLink>() {
    public override fun fromJson(reader: JsonReader): SocialLink {
        reader.beginObject()
        var icon: Icon? = null
        var name: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so a JSON null and a missing icon key both leave icon
                // null.
                0 -> icon = iconAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                        reader)
            }
        }
        reader.endObject()
        // name is checked before url, so an object missing both reports name.
        return SocialLink(icon, name ?: throw missingProperty("name", "name", reader), url ?: throw
                missingProperty("url", "url", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: SocialLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 32 is the length of GeneratedJsonAdapter(SocialLink): 20 + 1 + 10 + 1.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SocialLink")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "url")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(),
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")
}
