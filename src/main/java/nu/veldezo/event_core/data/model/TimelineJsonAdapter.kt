/*
 * Converts Timeline objects to and from JSON objects with the keys id, pagination, header,
 * shortcuts and updates, using one Moshi adapter per value type, each obtained once in the
 * constructor. fromJson accepts the keys in any order and records in a bit mask which of the five
 * appeared. When all five are present it calls the plain constructor. Otherwise it calls the
 * default-arguments constructor, found by reflection and cached in constructorRef, so that absent
 * keys take Timeline's defaults. toJson always writes the five keys in one fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nu.veldezo.shared.data.model.Pagination

public class TimelineJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Timeline>() {
  @Volatile
  private var constructorRef: Constructor<Timeline>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "pagination", "header",
      "shortcuts", "updates")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  private val listOfTimelineHeaderComponentAdapter:
      JsonAdapter<List<TimelineHeaderComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java),
      emptySet(), "header")

  private val listOfListShortcutAdapter: JsonAdapter<List<ListShortcut>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListShortcut::class.java),
      emptySet(), "shortcuts")

  private val listOfListUpdateAdapter: JsonAdapter<List<ListUpdate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListUpdate::class.java),
      emptySet(), "updates")

  override fun fromJson(reader: JsonReader): Timeline {
    // 0L is only a placeholder: if id is absent its mask bit stays set and the constructor
    // substitutes Timeline's own default.
    var id: Long? = 0L
    var pagination: Pagination? = null
    var header_: List<TimelineHeaderComponent>? = null
    var shortcuts: List<ListShortcut>? = null
    var updates: List<ListUpdate>? = null
    // Each cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Only pagination accepts a JSON null; a null for any other key throws through
          // unexpectedNull, and a repeated key overwrites the earlier value.
          pagination = nullablePaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          header_ = listOfTimelineHeaderComponentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("header_", "header", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shortcuts = listOfListShortcutAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shortcuts", "shortcuts", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          updates = listOfListUpdateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updates", "updates", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0–4 cleared, meaning all five keys were seen. Example: only id
    // and header present gives 0xfffffffa, so bits 1, 3 and 4 stay set and pagination, shortcuts
    // and updates take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters were read, so the constructor can be called directly
      return Timeline(
          id = id as Long,
          pagination = pagination,
          header = header_ as List<TimelineHeaderComponent>,
          shortcuts = shortcuts as List<ListShortcut>,
          updates = updates as List<ListUpdate>
      )
    } else {
      // Missing parameters get their defaults from the synthetic constructor
      val localConstructor: Constructor<Timeline> = this.constructorRef ?:
          Timeline::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Pagination::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask fills the Int slot so that set bits select defaults, and the trailing null fills
      // the marker slot; the looked-up types must match Timeline's constructor exactly or
      // getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          id,
          pagination,
          header_,
          shortcuts,
          updates,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Timeline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    // A null pagination still goes through its adapter, so whether the key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value_.pagination)
    writer.name("header")
    listOfTimelineHeaderComponentAdapter.toJson(writer, value_.header)
    writer.name("shortcuts")
    listOfListShortcutAdapter.toJson(writer, value_.shortcuts)
    writer.name("updates")
    listOfListUpdateAdapter.toJson(writer, value_.updates)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Timeline").append(')') }
}
