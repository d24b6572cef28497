/*
 * Converts TimingLoop objects to and from JSON objects with snake_case keys such as path_index and
 * is_gps. fromJson collects the values in any key order. It clears one mask bit for each of the
 * four defaulted keys it sees, namely distance_from_start, is_hidden, should_wait and is_gps. If
 * all four appeared, it calls the plain constructor. Otherwise it calls the default-arguments
 * constructor, cached in constructorRef, so the missing ones take TimingLoop's defaults. Both
 * paths require id, name, type, latitude and longitude.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TimingLoopJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimingLoop>() {
  @Volatile
  private var constructorRef: Constructor<TimingLoop>? = null

  /**
   * selectName returns indexes in this order, so 5 is path_index and 6–9 are the defaulted keys
   * whose branches clear mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "latitude",
      "longitude", "path_index", "distance_from_start", "is_hidden", "should_wait", "is_gps")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val timingLoopTypeAdapter: JsonAdapter<TimingLoopType> =
      moshi.adapter(TimingLoopType::class.java, emptySet(), "type")

  /**
   * Shared by latitude, longitude and distance_from_start; booleanAdapter likewise serves all
   * three flags.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  /**
   * Boxed Integer type, so an explicit null or an absent key leaves pathIndex null; it has no
   * default, so it needs no mask bit.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "path_index")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_hidden")

  override fun fromJson(reader: JsonReader): TimingLoop {
    var id: Long? = null
    var name: String? = null
    var type: TimingLoopType? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var pathIndex: Int? = null
    // These starting values are placeholders: when a key is absent its bit stays set and the
    // constructor uses TimingLoop's own default instead.
    var distanceFromStart: Double? = 0.0
    var isHidden: Boolean? = false
    var shouldWait: Boolean? = false
    var isGps: Boolean? = false
    // Each cleared bit marks a parameter with a default that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys clear no bit; an explicit null throws here, and absence is caught later by
        // missingProperty in whichever branch builds the object.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = timingLoopTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        5 -> pathIndex = nullableIntAdapter.fromJson(reader)
        6 -> {
          distanceFromStart = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("distance_from_start", "distance_from_start", reader)
          // Bit 6 matches distanceFromStart, the seventh constructor parameter; bits 7, 8 and 9
          // follow for isHidden, shouldWait and isGps.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_hidden",
              "is_hidden", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          shouldWait = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("should_wait",
              "should_wait", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isGps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_gps",
              "is_gps", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with bits 6–9 cleared. Example: JSON with only is_hidden among them gives
    // 0xffffff7f, leaving bits 6, 8 and 9 set, so distanceFromStart, shouldWait and isGps become
    // 0.0, false and false.
    if (mask0 == 0xfffffc3f.toInt()) {
      // All parameters with defaults were read, so the constructor can be called directly
      return TimingLoop(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          pathIndex = pathIndex,
          distanceFromStart = distanceFromStart as Double,
          isHidden = isHidden as Boolean,
          shouldWait = shouldWait as Boolean,
          isGps = isGps as Boolean
      )
    } else {
      // Missing parameters get their defaults from the synthetic constructor
      val localConstructor: Constructor<TimingLoop> = this.constructorRef ?:
          TimingLoop::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, TimingLoopType::class.java, Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaObjectType,
          Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The looked-up types must mirror TimingLoop's constructor, using Int::class.javaObjectType
      // for the nullable pathIndex, followed by the Int mask and the marker; any mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          pathIndex,
          distanceFromStart,
          isHidden,
          shouldWait,
          isGps,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimingLoop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    timingLoopTypeAdapter.toJson(writer, value_.type)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("path_index")
    nullableIntAdapter.toJson(writer, value_.pathIndex)
    writer.name("distance_from_start")
    doubleAdapter.toJson(writer, value_.distanceFromStart)
    writer.name("is_hidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("should_wait")
    booleanAdapter.toJson(writer, value_.shouldWait)
    writer.name("is_gps")
    booleanAdapter.toJson(writer, value_.isGps)
    writer.endObject()
  }

  /**
   * 32 is the exact length of GeneratedJsonAdapter(TimingLoop).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TimingLoop").append(')') }
}
