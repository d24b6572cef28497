package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TimelineHeaderComponent.Button: "text" is required; the colours fall back to
 * DEFAULT, icon and action to null.
 */
class TimelineHeaderComponent_ButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimelineHeaderComponent.Button>() {
  private val options = JsonReader.Options.of("text", "text_color", "icon", "icon_color",
      "background_color", "action", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  private val headerButtonColorAdapter: JsonAdapter<HeaderButtonColor?> =
      moshi.adapter(HeaderButtonColor::class.java, emptySet(), "text_color")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  private val buttonActionAdapter: JsonAdapter<ButtonAction?> =
      moshi.adapter(ButtonAction::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Button {
    var text: String? = null
    var textColor: HeaderButtonColor? = null
    var icon: Icon? = null
    var iconTintColor: HeaderButtonColor? = null
    var backgroundColor: HeaderButtonColor? = null
    var action: ButtonAction? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> textColor = headerButtonColorAdapter.fromJson(reader)
        2 -> icon = iconAdapter.fromJson(reader)
        3 -> iconTintColor = headerButtonColorAdapter.fromJson(reader)
        4 -> backgroundColor = headerButtonColorAdapter.fromJson(reader)
        5 -> action = buttonActionAdapter.fromJson(reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineHeaderComponent.Button(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        textColor = textColor ?: HeaderButtonColor.DEFAULT,
        icon = icon,
        iconTintColor = iconTintColor ?: HeaderButtonColor.DEFAULT,
        backgroundColor = backgroundColor ?: HeaderButtonColor.DEFAULT,
        action = action,
        url = url,
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent.Button?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("text_color")
    headerButtonColorAdapter.toJson(writer, value.textColor)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("icon_color")
    headerButtonColorAdapter.toJson(writer, value.iconTintColor)
    writer.name("background_color")
    headerButtonColorAdapter.toJson(writer, value.backgroundColor)
    writer.name("action")
    buttonActionAdapter.toJson(writer, value.action)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Button)"
}
