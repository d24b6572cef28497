/*
 * Converts the JSON object that wraps a sponsor list into ListUpdate.Sponsors and back. fromJson
 * reads the one sponsors key through a list adapter built once from the Moshi instance, and skips
 * any other key. It builds the result only after the closing brace, so a missing key fails with
 * missingProperty while an explicit null fails with unexpectedNull. toJson writes the same one-key
 * shape and refuses a null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ListUpdate_SponsorsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListUpdate.Sponsors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sponsors")

  /**
   * Moshi resolves the element type Sponsor, so an empty JSON array yields an empty list rather
   * than an error.
   */
  private val sponsorsAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor::class.java),
      emptySet(), "sponsors")

  public override fun fromJson(reader: JsonReader): ListUpdate.Sponsors {
    var sponsors: List<Sponsor>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sponsors = sponsorsAdapter.fromJson(reader)
            ?: throw unexpectedNull("sponsors", "sponsors", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListUpdate.Sponsors(
        sponsors = sponsors ?: throw missingProperty("sponsors", "sponsors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ListUpdate.Sponsors?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sponsors")
    sponsorsAdapter.toJson(writer, `value`.sponsors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ListUpdate.Sponsors").append(')') }
}
