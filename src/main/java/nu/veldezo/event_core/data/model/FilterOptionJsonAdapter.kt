/*
 * Converts JSON objects to and from FilterOption with Moshi. key, input_type and order must be
 * present and non-null; the other seven fields have defaults. While reading, fromJson tracks which
 * of those seven fields appeared by clearing bits in mask0. If all seven were present it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, passing the
 * mask so that absent fields receive their declared defaults. That constructor is looked up by
 * reflection on first use and cached in constructorRef. toJson always writes all ten keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class FilterOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterOption>() {
  /**
   * Each index here is both a when branch in fromJson and the bit position used in mask0; for
   * example, index 4 (options) clears bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "placeholder",
      "input_type", "options", "min_value", "max_value", "button_title", "screen", "order")

  private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "key")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

  private val filterTypeAdapter: JsonAdapter<FilterType> = moshi.adapter(FilterType::class.java, kotlin.collections.emptySet(), "input_type")

  private val nullableListOfTextOptionAdapter: JsonAdapter<List<TextOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TextOption::class.java), kotlin.collections.emptySet(), "options")

  /**
   * javaObjectType gives the boxed Double, which lets min_value and max_value decode JSON null as
   * null instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, kotlin.collections.emptySet(), "min_value")

  private val nullableFilterScreenTypeAdapter: JsonAdapter<FilterScreenType?> =
      moshi.adapter(FilterScreenType::class.java, kotlin.collections.emptySet(),
      "screen")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "order")

  /**
   * The reflected defaults constructor is stored here after its first lookup; the field is
   * volatile so that a value stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<FilterOption>? = null

  override fun fromJson(reader: JsonReader): FilterOption {
    var key: String? = null
    var title: String? = null
    var placeholder: String? = null
    var inputType: FilterType? = null
    var options: List<TextOption>? = null
    var minValue: Double? = null
    var maxValue: Double? = null
    var buttonTitle: String? = null
    var screen: FilterScreenType? = null
    var order: Int? = null
    // The mask starts with all bits set, meaning every field is treated as absent; each optional
    // field that appears clears its own bit. Required fields never touch the mask because they
    // have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> key = keyAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        1 -> {
          title = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value is an explicit null, so a present null is
          // passed through as null rather than replaced by the default.
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          placeholder = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> inputType = filterTypeAdapter.fromJson(reader) ?: throw unexpectedNull("input_type", "input_type", reader)
        4 -> {
          options = nullableListOfTextOptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        5 -> {
          minValue = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000020.inv()
        }
        6 -> {
          maxValue = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000040.inv()
        }
        7 -> {
          buttonTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000080.inv()
        }
        8 -> {
          screen = nullableFilterScreenTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000100.inv()
        }
        9 -> order = intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x1F7 is -1 with bits 0x2, 0x4, 0x10, 0x20, 0x40, 0x80 and 0x100 cleared (502 = 0x1F6, and
    // ~502 = -503). That value means all seven optional keys were present. For example, JSON with
    // only key, input_type and order leaves mask0 at -1 and takes the else path.
    if (mask0 == -0x000001f7) {
      @Suppress("UNCHECKED_CAST")
      return FilterOption(
          key = key ?: throw missingProperty("key", "key", reader),
          title = title,
          placeholder = placeholder,
          inputType = inputType ?: throw missingProperty("input_type", "input_type", reader),
          options = options,
          minValue = minValue,
          maxValue = maxValue,
          buttonTitle = buttonTitle,
          screen = screen,
          order = order ?: throw missingProperty("order", "order", reader)
      )
    } else {
      // The parameter list matches the synthetic constructor: the ten fields, then an Int mask
      // (Integer.TYPE), then the DefaultConstructorMarker placeholder.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          FilterOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, FilterType::class.java, List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          String::class.java, FilterScreenType::class.java, Int::class.javaPrimitiveType,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell the constructor which arguments to ignore in favour of defaults;
      // the required fields are still checked here and throw missingProperty if absent.
      return constructorRef.newInstance(
          key ?: throw missingProperty("key", "key", reader),
          title,
          placeholder,
          inputType ?: throw missingProperty("input_type", "input_type", reader),
          options,
          minValue,
          maxValue,
          buttonTitle,
          screen,
          order ?: throw missingProperty("order", "order", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FilterOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    keyAdapter.toJson(writer, value.key)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value.placeholder)
    writer.name("input_type")
    filterTypeAdapter.toJson(writer, value.inputType)
    writer.name("options")
    nullableListOfTextOptionAdapter.toJson(writer, value.options)
    writer.name("min_value")
    nullableDoubleAdapter.toJson(writer, value.minValue)
    writer.name("max_value")
    nullableDoubleAdapter.toJson(writer, value.maxValue)
    writer.name("button_title")
    stringAdapter.toJson(writer, value.buttonTitle)
    writer.name("screen")
    nullableFilterScreenTypeAdapter.toJson(writer, value.screen)
    writer.name("order")
    // order is written through a non-null Int adapter because FilterOption always holds a value
    // for it.
    intAdapter.toJson(writer, value.order)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FilterOption)"
}
