/*
 * Converts CurrentWeather to and from JSON with Moshi. It hands each field to a type-specific
 * adapter that is fetched once from the Moshi instance at construction. Reading matches each key
 * against a fixed options table by position, gathers values in nullable locals and skips unknown
 * keys. It builds the object only after the closing brace, and it throws if any key was absent or
 * null. Writing emits all twenty keys in the table's order, so the options table, the branch
 * numbers in fromJson and the constructor arguments must stay aligned.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentWeatherJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentWeather>() {

  /**
   * Key table for selectName, where a key's position is the branch index fromJson matches on. For
   * example, "humidity" sits at position 7, so its value lands in branch 7 and goes through
   * doubleAdapter. Inserting or reordering a key without renumbering the branches would route
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asOf", "cloudCover", "cloudCoverHighAltPct", "cloudCoverLowAltPct", "cloudCoverMidAltPct",
      "conditionCode", "daylight", "humidity", "name", "precipitationIntensity", "pressure", "pressureTrend", "temperature", "temperatureApparent",
      "temperatureDewPoint", "uvIndex", "visibility", "windDirection", "windGust", "windSpeed")

  /**
   * One String adapter serves asOf, name and pressureTrend. The trailing name argument only labels
   * the lookup, so the same instance is reused for all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "asOf")

  /**
   * javaPrimitiveType gives the primitive double class, which always exists for Double, so the !!
   * cannot throw. This single adapter handles all thirteen Double fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "cloudCover")

  /**
   * conditionCode is delegated to whatever adapter Moshi has for WeatherCondition, so how an
   * unrecognised code is treated is decided there, not here.
   */
  private val weatherConditionAdapter: JsonAdapter<WeatherCondition> = moshi.adapter(WeatherCondition::class.java, emptySet(), "conditionCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "daylight")

  /**
   * Shared by uvIndex and windDirection, the only Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uvIndex")

  /**
   * Expects the reader to sit at the start of a JSON object. Any other token makes beginObject
   * throw before any field is read.
   */
  override fun fromJson(reader: JsonReader): CurrentWeather {
    reader.beginObject()
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared. If a key is repeated, the later value overwrites the earlier one.
    var asOf: String? = null
    var cloudCover: Double? = null
    var cloudCoverHighAltPct: Double? = null
    var cloudCoverLowAltPct: Double? = null
    var cloudCoverMidAltPct: Double? = null
    var conditionCode: WeatherCondition? = null
    var daylight: Boolean? = null
    var humidity: Double? = null
    var name: String? = null
    var precipitationIntensity: Double? = null
    var pressure: Double? = null
    var pressureTrend: String? = null
    var temperature: Double? = null
    var temperatureApparent: Double? = null
    var temperatureDewPoint: Double? = null
    var uvIndex: Int? = null
    var visibility: Double? = null
    var windDirection: Int? = null
    var windGust: Double? = null
    var windSpeed: Double? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options. For a key not in the table it returns -1
      // and leaves the name unconsumed, which is why the -1 branch must call skipName.
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here through unexpectedNull instead of being
        // stored. This keeps null in the locals meaning only "absent".
        0 -> asOf = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("asOf", "asOf", reader)
        1 -> cloudCover = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cloudCover", "cloudCover", reader)
        2 -> cloudCoverHighAltPct = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cloudCoverHighAltPct", "cloudCoverHighAltPct",
            reader)
        3 -> cloudCoverLowAltPct = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cloudCoverLowAltPct", "cloudCoverLowAltPct",
            reader)
        4 -> cloudCoverMidAltPct = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cloudCoverMidAltPct", "cloudCoverMidAltPct",
            reader)
        5 -> conditionCode = weatherConditionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conditionCode", "conditionCode", reader)
        6 -> daylight = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("daylight", "daylight", reader)
        7 -> humidity = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("humidity", "humidity", reader)
        8 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        9 -> precipitationIntensity = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("precipitationIntensity", "precipitationIntensity",
            reader)
        10 -> pressure = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pressure", "pressure", reader)
        11 -> pressureTrend = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pressureTrend", "pressureTrend", reader)
        12 -> temperature = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("temperature", "temperature", reader)
        13 -> temperatureApparent = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("temperatureApparent", "temperatureApparent",
            reader)
        14 -> temperatureDewPoint = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("temperatureDewPoint", "temperatureDewPoint",
            reader)
        15 -> uvIndex = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uvIndex", "uvIndex", reader)
        16 -> visibility = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("visibility", "visibility", reader)
        17 -> windDirection = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("windDirection", "windDirection", reader)
        18 -> windGust = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("windGust", "windGust", reader)
        19 -> windSpeed = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("windSpeed", "windSpeed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext and selectName start at the following key.
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after the closing brace, because keys may arrive in any order and a
    // field cannot be called missing until the whole object has been read.
    reader.endObject()
    // Named arguments are evaluated in the order written. An object lacking both humidity and
    // windSpeed therefore fails with missingProperty for humidity, the first one reached.
    return CurrentWeather(
        asOf = asOf ?: throw Util.missingProperty("asOf", "asOf", reader),
        cloudCover = cloudCover ?: throw Util.missingProperty("cloudCover",
            "cloudCover", reader),
        cloudCoverHighAltPct = cloudCoverHighAltPct ?: throw Util.missingProperty("cloudCoverHighAltPct",
            "cloudCoverHighAltPct", reader),
        cloudCoverLowAltPct = cloudCoverLowAltPct ?: throw Util.missingProperty("cloudCoverLowAltPct", "cloudCoverLowAltPct", reader),
        cloudCoverMidAltPct = cloudCoverMidAltPct ?: throw Util.missingProperty("cloudCoverMidAltPct", "cloudCoverMidAltPct", reader),
        conditionCode = conditionCode ?: throw Util.missingProperty("conditionCode", "conditionCode", reader),
        daylight = daylight ?: throw Util.missingProperty("daylight", "daylight", reader),
        humidity = humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        precipitationIntensity = precipitationIntensity ?: throw Util.missingProperty("precipitationIntensity",
        "precipitationIntensity", reader),
        pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
        pressureTrend = pressureTrend ?: throw Util.missingProperty("pressureTrend", "pressureTrend", reader),
        temperature = temperature ?: throw Util.missingProperty("temperature", "temperature", reader),
        temperatureApparent = temperatureApparent ?: throw Util.missingProperty("temperatureApparent",
        "temperatureApparent", reader),
        temperatureDewPoint = temperatureDewPoint ?: throw Util.missingProperty("temperatureDewPoint",
        "temperatureDewPoint", reader),
        uvIndex = uvIndex ?: throw Util.missingProperty("uvIndex", "uvIndex", reader),
        visibility = visibility ?: throw Util.missingProperty("visibility", "visibility", reader),
        windDirection = windDirection ?: throw Util.missingProperty("windDirection", "windDirection", reader),
        windGust = windGust ?: throw Util.missingProperty("windGust", "windGust", reader),
        windSpeed = windSpeed ?: throw Util.missingProperty("windSpeed", "windSpeed", reader)
    )
  }

  /**
   * A null value is refused outright. Writing a nullable CurrentWeather needs this adapter wrapped
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CurrentWeather?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever their order on input. A
    // read-then-write round trip therefore reorders keys and drops any unknown ones that were
    // skipped while reading.
    writer.beginObject()
    writer.name("asOf")
    stringAdapter.toJson(writer, value.asOf)
    writer.name("cloudCover")
    doubleAdapter.toJson(writer, value.cloudCover)
    writer.name("cloudCoverHighAltPct")
    doubleAdapter.toJson(writer, value.cloudCoverHighAltPct)
    writer.name("cloudCoverLowAltPct")
    doubleAdapter.toJson(writer, value.cloudCoverLowAltPct)
    writer.name("cloudCoverMidAltPct")
    doubleAdapter.toJson(writer, value.cloudCoverMidAltPct)
    writer.name("conditionCode")
    weatherConditionAdapter.toJson(writer, value.conditionCode)
    writer.name("daylight")
    booleanAdapter.toJson(writer, value.daylight)
    writer.name("humidity")
    doubleAdapter.toJson(writer, value.humidity)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("precipitationIntensity")
    doubleAdapter.toJson(writer, value.precipitationIntensity)
    writer.name("pressure")
    doubleAdapter.toJson(writer, value.pressure)
    writer.name("pressureTrend")
    stringAdapter.toJson(writer, value.pressureTrend)
    writer.name("temperature")
    doubleAdapter.toJson(writer, value.temperature)
    writer.name("temperatureApparent")
    doubleAdapter.toJson(writer, value.temperatureApparent)
    writer.name("temperatureDewPoint")
    doubleAdapter.toJson(writer, value.temperatureDewPoint)
    writer.name("uvIndex")
    intAdapter.toJson(writer, value.uvIndex)
    writer.name("visibility")
    doubleAdapter.toJson(writer, value.visibility)
    writer.name("windDirection")
    intAdapter.toJson(writer, value.windDirection)
    writer.name("windGust")
    doubleAdapter.toJson(writer, value.windGust)
    writer.name("windSpeed")
    doubleAdapter.toJson(writer, value.windSpeed)
    writer.endObject()
  }

  /**
   * Only gives the adapter a readable label when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CurrentWeather)"
}
