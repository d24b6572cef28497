/*
 * Reads and writes EventCategoryCollection as a JSON object with the keys category, count and
 * items. It hands each value to the adapter Moshi supplies for that type. Unknown keys are
 * skipped. category and count must be present and non-null. items may be left out, and the object
 * is then built through the Kotlin defaults constructor so that items gets its empty-list default.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventCategoryCollectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventCategoryCollection>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so order
   * must match the when branches.
   */
  private val options = JsonReader.Options.of("category", "count", "items")

  private val adapterOfEventCategory: JsonAdapter<EventCategory> =
      moshi.adapter<EventCategory>(EventCategory::class.java, kotlin.collections.emptySet(),
          "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      kotlin.collections.emptySet(), "count")

  private val listOfEventNullableAdapter: JsonAdapter<kotlin.collections.List<Event>> =
      moshi.adapter<kotlin.collections.List<Event>>(Types.newParameterizedType(List::class.java,
          Event::class.java), kotlin.collections.emptySet(), "items")

  /**
   * Found by reflection on first use and cached; if two threads race, both look it up and one
   * result wins.
   */
  @Volatile
  private var constructorRef: Constructor<EventCategoryCollection>? = null

  override fun fromJson(reader: JsonReader): EventCategoryCollection {
    var category: EventCategory? = null
    var count: Int? = null
    var items: kotlin.collections.List<Event>? = null
    // Each set bit marks a defaultable parameter not yet read; bit 2 stands for items.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = adapterOfEventCategory.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> {
          items = listOfEventNullableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          // Clears bit 2: -1 becomes 0xfffffffb, meaning items was supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With every defaultable parameter supplied, the plain constructor is called directly without
    // reflection.
    if (mask0 == 0xfffffffb.toInt()) {
      return EventCategoryCollection(
          category = category ?: throw Util.missingProperty("category", "category", reader),
          count = count ?: throw Util.missingProperty("count", "count", reader),
          items = items as kotlin.collections.List<Event>
      )
    } else {
      // Reached when items was absent: mask0 is still -1, so bit 2 is set and the defaults
      // constructor fills items with an empty list. The trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EventCategoryCollection> =
          this.constructorRef ?:
              EventCategoryCollection::class.java.getDeclaredConstructor(EventCategory::class.java,
              Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          category ?: throw Util.missingProperty("category", "category", reader),
          count  ?: throw Util.missingProperty("count", "count", reader),
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventCategoryCollection?) {
    // A null value is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    adapterOfEventCategory.toJson(writer, value.category)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("items")
    listOfEventNullableAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String  = buildString(45) {
    append("GeneratedJsonAdapter(").append("EventCategoryCollection").append(')')
  }
}
