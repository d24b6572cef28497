/*
 * Converts TimetableItem to and from a JSON object whose keys are title, subtitle, time, icon and
 * race_id, with race_id mapping to raceId. None of TimetableItem's properties has a default, so
 * fromJson needs no bit mask. It gathers the values in nullable locals, then makes one constructor
 * call that checks the three required values. toJson writes all five keys in a fixed order and
 * rejects a null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class TimetableItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimetableItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "time",
      "icon", "race_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "race_id")

  override fun fromJson(reader: JsonReader): TimetableItem {
    var title: String? = null
    var subtitle: String? = null
    var time: ZonedDateTime? = null
    var icon: Icon? = null
    // Every local starts null, so a key that never appeared can be detected after the loop.
    var raceId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        // time and icon accept JSON null and stay null when absent, while title, subtitle and
        // race_id throw on an explicit null.
        2 -> time = zonedDateTimeAdapter.fromJson(reader)
        3 -> icon = iconAdapter.fromJson(reader)
        4 -> raceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_id",
            "race_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key throws missingProperty here; a key present with null has already
    // thrown unexpectedNull inside the loop.
    return TimetableItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        time = time,
        icon = icon,
        raceId = raceId ?: throw Util.missingProperty("race_id", "race_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimetableItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("time")
    zonedDateTimeAdapter.toJson(writer, value_.time)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("race_id")
    intAdapter.toJson(writer, value_.raceId)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(TimetableItem).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TimetableItem").append(')') }
}
