/*
 * Reads and writes BasicStatistics as a JSON object with an integer value and a string subtitle,
 * both required. fromJson accepts the keys in any order, skips unknown ones, and throws if either
 * is null or absent. toJson always writes value before subtitle.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicStatisticsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicStatistics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "subtitle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  override fun fromJson(reader: JsonReader): BasicStatistics {
    var value_: Int? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for value throws at once. By contrast, {"subtitle":"km"} reads without error
        // until construction, where the missing value throws missingProperty.
        0 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasicStatistics(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  /**
   * Passing a null BasicStatistics throws. Wrapping the adapter with nullSafe() makes null write
   * as JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: BasicStatistics?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer,
        value.value)
    writer.name("subtitle")
    stringAdapter.toJson(writer,
        value.subtitle)
    writer.endObject()
  }

  /**
   * Capacity 37 is the 21-character prefix, 15 for BasicStatistics and one closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BasicStatistics").append(')')
  }
}
