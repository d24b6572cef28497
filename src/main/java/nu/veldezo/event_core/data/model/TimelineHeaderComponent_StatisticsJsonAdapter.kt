package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TimelineHeaderComponent.Statistics: an optional "title" and the "items" lines
 * (empty when absent).
 */
class TimelineHeaderComponent_StatisticsJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimelineHeaderComponent.Statistics>() {
  private val options = JsonReader.Options.of("title", "items")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Statistics {
    var title: String? = null
    var items: List<String> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineHeaderComponent.Statistics(title = title, items = items)
  }

  override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent.Statistics?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfStringAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Statistics)"
}
