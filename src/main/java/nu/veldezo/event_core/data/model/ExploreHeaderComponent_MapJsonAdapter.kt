/*
 * Converts JSON objects to and from ExploreHeaderComponent.Map with Moshi. It has the same ten-key
 * layout as the Image adapter, except that the first key is a nullable race instead of a required
 * image_url. fromJson collects each value into a local variable as its name is matched, then
 * constructs the Map once the object ends. button_title is the only key that must be present and
 * non-null. toJson writes all ten keys in the options order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExploreHeaderComponent_MapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExploreHeaderComponent.Map>() {
  /**
   * Branch numbers in fromJson are positions in this list, so reordering it without also changing
   * the when would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("race", "title", "subtitle", "icon",
      "icon_color", "text_color", "background_color", "button_title", "action", "url")

  private val raceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, kotlin.collections.emptySet(), "race")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

  private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, kotlin.collections.emptySet(), "icon")

  /**
   * One HeaderButtonColor adapter decodes all three colour keys: icon_color, text_color and
   * background_color.
   */
  private val headerButtonColorAdapter: JsonAdapter<HeaderButtonColor?> =
      moshi.adapter(HeaderButtonColor::class.java, kotlin.collections.emptySet(),
      "icon_color")

  /**
   * Only this adapter is non-null, because button_title is the Map's single required field.
   */
  private val buttonTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "button_title")

  private val buttonActionAdapter: JsonAdapter<ButtonAction?> =
      moshi.adapter(ButtonAction::class.java, kotlin.collections.emptySet(), "action")

  override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Map {
    var race: Race? = null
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
        // race accepts an explicit null and may also be missing; both cases leave it null.
        0 -> race = raceAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        3 -> icon = iconAdapter.fromJson(reader)
        4 -> iconColor = headerButtonColorAdapter.fromJson(reader)
        5 -> textColor = headerButtonColorAdapter.fromJson(reader)
        6 -> backgroundColor = headerButtonColorAdapter.fromJson(reader)
        // A JSON null throws here; if button_title is simply absent, the failure comes later from
        // missingProperty.
        7 -> buttonTitle = buttonTitleAdapter.fromJson(reader) ?: throw unexpectedNull("button_title", "button_title", reader)
        8 -> action = buttonActionAdapter.fromJson(reader)
        9 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised names and their whole values, nested objects included, are consumed and
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing button_title fails here; every other field is passed through as read, and absent
    // ones stay null.
    return ExploreHeaderComponent.Map(
        race = race,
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

  override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent.Map?) {
    if (value == null) {
      // Nullable values need to go through nullSafe(); a direct null always fails here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("race")
    raceAdapter.toJson(writer, value.race)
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
    buttonTitleAdapter.toJson(writer, value.buttonTitle)
    writer.name("action")
    buttonActionAdapter.toJson(writer, value.action)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExploreHeaderComponent.Map)"
}
