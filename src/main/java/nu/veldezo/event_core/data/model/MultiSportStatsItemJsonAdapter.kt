/*
 * Converts MultiSportStatsItem to and from JSON with keys sport, distance, start and end. sport
 * and distance are required and non-null; start and end may be null or absent. fromJson records in
 * a bitmask which optional keys appeared, then picks between the ordinary constructor and Kotlin's
 * synthetic defaults constructor. The adapter finds that defaults constructor by reflection the
 * first time it is needed and caches it in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class MultiSportStatsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiSportStatsItem>() {
  /**
   * Written on first use of the defaults path and read by later calls; two threads arriving
   * together may each look it up, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MultiSportStatsItem>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("sport", "distance", "start", "end")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "sport")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "distance")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  public override fun fromJson(reader: JsonReader): MultiSportStatsItem {
    var sport: Sport? = null
    var distance: Double? = null
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    // Bits are cleared for each optional parameter that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sport = sportAdapter.fromJson(reader)
            ?: throw unexpectedNull("sport", "sport", reader)

        1 -> distance = doubleAdapter.fromJson(reader)
            ?: throw unexpectedNull("distance", "distance", reader)

        2 -> {
          start = zonedDateTimeAdapter.fromJson(reader)
          // Clears bit 2, the parameter index of start, whether the value read is a date or null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          end = zonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 cleared (…11110011), so this branch runs only when both the
    // start and end keys were present, and the plain constructor can take every value directly.
    if (mask0 == -13) {
      return MultiSportStatsItem(
          sport = sport ?: throw missingProperty("sport", "sport", reader),
          distance = distance ?: throw missingProperty("distance", "distance", reader),
          start = start,
          end = end
      )
    } else {
      // Missing optional parameters are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<MultiSportStatsItem> = this.constructorRef
          ?: MultiSportStatsItem::class.java.getDeclaredConstructor(Sport::class.java,
              Double::class.javaPrimitiveType, ZonedDateTime::class.java,
              ZonedDateTime::class.java, Int::class.javaPrimitiveType,
              DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask still has a bit set for each optional key that was absent. For example, with only
      // start present mask0 is -5, bit 3 stays set, and the defaults constructor supplies the
      // default for end. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          sport ?: throw missingProperty("sport", "sport", reader),
          distance ?: throw missingProperty("distance", "distance", reader),
          start,
          end,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: MultiSportStatsItem?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sport")
    sportAdapter.toJson(writer, `value`.sport)
    writer.name("distance")
    doubleAdapter.toJson(writer, `value`.distance)
    writer.name("start")
    zonedDateTimeAdapter.toJson(writer, `value`.start)
    writer.name("end")
    zonedDateTimeAdapter.toJson(writer, `value`.end)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MultiSportStatsItem").append(')') }
}
