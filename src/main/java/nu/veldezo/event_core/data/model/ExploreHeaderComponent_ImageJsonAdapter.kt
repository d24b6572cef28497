/*
 * Converts JSON objects to and from ExploreHeaderComponent.Image with Moshi, using ten snake_case
 * keys. fromJson reads the object once. It matches each name against a prebuilt options table and
 * decodes the value with one of the delegate adapters built in the constructor. The Image is built
 * only after the object is closed. toJson writes the same keys in the same order. image_url and
 * button_title must be present and non-null; the other eight are nullable and stay null when
 * absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExploreHeaderComponent_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreHeaderComponent.Image>() {
  /**
   * The when branches in fromJson depend on this order, because selectName returns the matched
   * name's position: 0 is image_url and 9 is url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "title", "subtitle",
      "icon", "icon_color", "text_color", "background_color", "button_title", "action", "url")

  /**
   * This non-null String adapter is shared by image_url and button_title; the nullable
   * stringAdapter handles title, subtitle and url.
   */
  private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "image_url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, kotlin.collections.emptySet(), "icon")

  private val headerButtonColorAdapter: JsonAdapter<HeaderButtonColor?> = moshi.adapter(HeaderButtonColor::class.java, kotlin.collections.emptySet(),
      "icon_color")

  private val buttonActionAdapter: JsonAdapter<ButtonAction?> = moshi.adapter(ButtonAction::class.java, kotlin.collections.emptySet(), "action")

  override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Image {
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var icon: Icon? = null
    var iconColor: HeaderButtonColor? = null
    var textColor: HeaderButtonColor? = null
    var backgroundColor: HeaderButtonColor? = null
    var buttonTitle: String? = null
    var action: ButtonAction? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, while an absent key is only
        // detected after endObject; if a key repeats, the later value overwrites the earlier one.
        0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw unexpectedNull("image_url", "image_url", reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        3 -> icon = iconAdapter.fromJson(reader)
        4 -> iconColor = headerButtonColorAdapter.fromJson(reader)
        5 -> textColor = headerButtonColorAdapter.fromJson(reader)
        6 -> backgroundColor = headerButtonColorAdapter.fromJson(reader)
        7 -> buttonTitle = imageUrlAdapter.fromJson(reader) ?: throw unexpectedNull("button_title", "button_title", reader)
        8 -> action = buttonActionAdapter.fromJson(reader)
        9 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are read past and dropped, so payloads with unrecognised fields still
          // decode.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty is
    // thrown instead of building a partial Image.
    return ExploreHeaderComponent.Image(
        imageUrl = imageUrl ?: throw missingProperty("image_url", "image_url", reader),
        title = title,
        subtitle = subtitle,
        icon = icon,
        iconColor = iconColor,
        textColor = textColor,
        backgroundColor = backgroundColor,
        buttonTitle = buttonTitle ?: throw missingProperty("button_title", "button_title", reader),
        action = action,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent.Image?) {
    if (value == null) {
      // The adapter rejects a null value; wrapping it with nullSafe() writes a JSON null before
      // this check is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those whose value is null; whether a null entry actually
    // appears is decided by the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("icon_color")
    headerButtonColorAdapter.toJson(writer, value.iconColor)
    writer.name("text_color")
    headerButtonColorAdapter.toJson(writer, value.textColor)
    writer.name("background_color")
    headerButtonColorAdapter.toJson(writer, value.backgroundColor)
    writer.name("button_title")
    imageUrlAdapter.toJson(writer, value.buttonTitle)
    writer.name("action")
    buttonActionAdapter.toJson(writer, value.action)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExploreHeaderComponent.Image)"
}
