/*
 * Converts between a JSON object and DaytimeForecast, reading and writing fourteen fixed keys. The
 * constructor asks Moshi once for four value adapters (Double, WeatherCondition, String, Int), and
 * fromJson and toJson reuse them field by field. fromJson matches each key against the options
 * table by index and stores the value in a nullable local. Only after the object closes does it
 * check that every field arrived and build the result. toJson writes all fourteen keys back in the
 * same order as the options table.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util as AdapterFactories
import nu.veldezo.event_core.data.model.WeatherCondition

class DaytimeForecastJsonAdapter : JsonAdapter<DaytimeForecast>{
  /**
   * Key table for selectName: each name's position is the branch number in fromJson, so "humidity"
   * at index 4 lands in branch 4. Adding, removing or reordering a name means renumbering every
   * branch after it.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("cloudCover", "conditionCode",
      "forecastEnd", "forecastStart", "humidity", "precipitationAmount", "precipitationChance",
      "precipitationType", "temperatureMax", "temperatureMin", "windDirection", "windGustSpeedMax",
      "windSpeed", "windSpeedMax")

  private val doubleAdapter: JsonAdapter<Double>

  private val weatherConditionAdapter: JsonAdapter<WeatherCondition>

  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  /**
   * Resolves every nested adapter once here, so each fromJson or toJson call only delegates. The
   * third argument of moshi.adapter is a field name that Moshi puts in its error message if no
   * adapter exists for the type, so one Double adapter can serve all nine Double fields.
   */
  public constructor(moshi: Moshi) {
    this.doubleAdapter = moshi.adapter(Double::class.java, emptySet(), "cloudCover")
    this.weatherConditionAdapter = moshi.adapter(WeatherCondition::class.java, emptySet(),
        "conditionCode")
    // The same String adapter reads forecastEnd, forecastStart and precipitationType.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "forecastEnd")
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "windDirection")
  }

  /**
   * Each field starts as a null local, meaning it has not been seen yet. A key that appears twice
   * keeps its last value, and unknown keys are dropped. An explicit JSON null fails at once. A key
   * that never appears fails only after endObject, and those checks run in declaration order, so
   * if both humidity and windSpeed are absent the error names humidity.
   */
  override fun fromJson(reader: JsonReader): DaytimeForecast {
    var cloudCover: Double? = null
    var conditionCode: WeatherCondition? = null
    var forecastEnd: String? = null
    var forecastStart: String? = null
    var humidity: Double? = null
    var precipitationAmount: Double? = null
    var precipitationChance: Double? = null
    var precipitationType: String? = null
    var temperatureMax: Double? = null
    var temperatureMin: Double? = null
    var windDirection: Int? = null
    var windGustSpeedMax: Double? = null
    var windSpeed: Double? = null
    var windSpeedMax: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a name matches, selectName consumes it and returns its index in options; otherwise it
      // returns -1.
      when (reader.selectName(options)) {
        0 -> {
          cloudCover = doubleAdapter.fromJson(reader)
          if (cloudCover == null) {
            // unexpectedNull builds a JsonDataException that names the property and the reader's
            // current path, and every branch below follows the same pattern.
            throw AdapterFactories.unexpectedNull("cloudCover", "cloudCover", reader)
          }
        }

        1 -> {
          conditionCode = weatherConditionAdapter.fromJson(reader)
          if (conditionCode == null) {
            throw AdapterFactories.unexpectedNull("conditionCode", "conditionCode", reader)
          }
        }

        2 -> {
          forecastEnd = stringAdapter.fromJson(reader)
          if (forecastEnd == null) {
            throw AdapterFactories.unexpectedNull("forecastEnd", "forecastEnd", reader)
          }
        }

        3 -> {
          forecastStart = stringAdapter.fromJson(reader)
          if (forecastStart == null) {
            throw AdapterFactories.unexpectedNull("forecastStart", "forecastStart", reader)
          }
        }

        4 -> {
          humidity = doubleAdapter.fromJson(reader)
          if (humidity == null) {
            throw AdapterFactories.unexpectedNull("humidity", "humidity", reader)
          }
        }

        5 -> {
          precipitationAmount = doubleAdapter.fromJson(reader)
          if (precipitationAmount == null) {
            throw AdapterFactories.unexpectedNull("precipitationAmount",
                "precipitationAmount", reader)
          }
        }

        6 -> {
          precipitationChance = doubleAdapter.fromJson(reader)
          if (precipitationChance == null) {
            throw AdapterFactories.unexpectedNull("precipitationChance",
                "precipitationChance", reader)
          }
        }

        7 -> {
          precipitationType = stringAdapter.fromJson(reader)
          if (precipitationType == null) {
            throw AdapterFactories.unexpectedNull("precipitationType",
                "precipitationType", reader)
          }
        }

        8 -> {
          temperatureMax = doubleAdapter.fromJson(reader)
          if (temperatureMax == null) {
            throw AdapterFactories.unexpectedNull("temperatureMax", "temperatureMax",
                reader)
          }
        }

        9 -> {
          temperatureMin = doubleAdapter.fromJson(reader)
          if (temperatureMin == null) {
            throw AdapterFactories.unexpectedNull("temperatureMin", "temperatureMin",
                reader)
          }
        }

        10 -> {
          // windDirection is the only field read as an Int, so a fractional JSON number here fails
          // inside the Int adapter rather than being truncated.
          windDirection = intAdapter.fromJson(reader)
          if (windDirection == null) {
            throw AdapterFactories.unexpectedNull("windDirection", "windDirection",
                reader)
          }
        }

        11 -> {
          windGustSpeedMax = doubleAdapter.fromJson(reader)
          if (windGustSpeedMax == null) {
            throw AdapterFactories.unexpectedNull("windGustSpeedMax",
                "windGustSpeedMax", reader)
          }
        }

        12 -> {
          windSpeed = doubleAdapter.fromJson(reader)
          if (windSpeed == null) {
            throw AdapterFactories.unexpectedNull("windSpeed", "windSpeed", reader)
          }
        }

        13 -> {
          windSpeedMax = doubleAdapter.fromJson(reader)
          if (windSpeedMax == null) {
            throw AdapterFactories.unexpectedNull("windSpeedMax", "windSpeedMax",
                reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName has to run first. skipValue
          // then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Whether a key is present is only known once every key has been
    // seen, so the missing-property checks come after this.
    reader.endObject()
    // missingProperty builds a JsonDataException for a key that never appeared. These checks also
    // smart-cast each local to non-null for the constructor call below.
    if (cloudCover == null) {
      throw AdapterFactories.missingProperty("cloudCover", "cloudCover", reader)
    }
    if (conditionCode == null) {
      throw AdapterFactories.missingProperty("conditionCode", "conditionCode", reader)
    }
    if (forecastEnd == null) {
      throw AdapterFactories.missingProperty("forecastEnd", "forecastEnd", reader)
    }
    if (forecastStart == null) {
      throw AdapterFactories.missingProperty("forecastStart", "forecastStart", reader)
    }
    if (humidity == null) {
      throw AdapterFactories.missingProperty("humidity", "humidity", reader)
    }
    if (precipitationAmount == null) {
      throw AdapterFactories.missingProperty("precipitationAmount", "precipitationAmount",
          reader)
    }
    if (precipitationChance == null) {
      throw AdapterFactories.missingProperty("precipitationChance", "precipitationChance",
          reader)
    }
    if (precipitationType == null) {
      throw AdapterFactories.missingProperty("precipitationType", "precipitationType",
          reader)
    }
    if (temperatureMax == null) {
      throw AdapterFactories.missingProperty("temperatureMax", "temperatureMax", reader)
    }
    if (temperatureMin == null) {
      throw AdapterFactories.missingProperty("temperatureMin", "temperatureMin", reader)
    }
    if (windDirection == null) {
      throw AdapterFactories.missingProperty("windDirection", "windDirection", reader)
    }
    if (windGustSpeedMax == null) {
      throw AdapterFactories.missingProperty("windGustSpeedMax", "windGustSpeedMax",
          reader)
    }
    if (windSpeed == null) {
      throw AdapterFactories.missingProperty("windSpeed", "windSpeed", reader)
    }
    if (windSpeedMax == null) {
      throw AdapterFactories.missingProperty("windSpeedMax", "windSpeedMax", reader)
    }
    return DaytimeForecast(
        cloudCover = cloudCover,
        conditionCode = conditionCode,
        forecastEnd = forecastEnd,
        forecastStart = forecastStart,
        humidity = humidity,
        precipitationAmount = precipitationAmount,
        precipitationChance = precipitationChance,
        precipitationType = precipitationType,
        temperatureMax = temperatureMax,
        temperatureMin = temperatureMin,
        windDirection = windDirection,
        windGustSpeedMax = windGustSpeedMax,
        windSpeed = windSpeed,
        windSpeedMax = windSpeedMax
    )
  }

  /**
   * Writes all fourteen keys in the order of the options table. The keys here are literal strings,
   * so renaming one must be mirrored in options and in its fromJson branch. A null value_ is
   * rejected because this adapter never writes JSON null itself; JsonAdapter.nullSafe() adds that.
   */
  override fun toJson(writer: JsonWriter, value_: DaytimeForecast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cloudCover")
    doubleAdapter.toJson(writer, value_.cloudCover)
    writer.name("conditionCode")
    weatherConditionAdapter.toJson(writer, value_.conditionCode)
    writer.name("forecastEnd")
    stringAdapter.toJson(writer, value_.forecastEnd)
    writer.name("forecastStart")
    stringAdapter.toJson(writer, value_.forecastStart)
    writer.name("humidity")
    doubleAdapter.toJson(writer, value_.humidity)
    writer.name("precipitationAmount")
    doubleAdapter.toJson(writer, value_.precipitationAmount)
    writer.name("precipitationChance")
    doubleAdapter.toJson(writer, value_.precipitationChance)
    writer.name("precipitationType")
    stringAdapter.toJson(writer, value_.precipitationType)
    writer.name("temperatureMax")
    doubleAdapter.toJson(writer, value_.temperatureMax)
    writer.name("temperatureMin")
    doubleAdapter.toJson(writer, value_.temperatureMin)
    writer.name("windDirection")
    intAdapter.toJson(writer, value_.windDirection)
    writer.name("windGustSpeedMax")
    doubleAdapter.toJson(writer, value_.windGustSpeedMax)
    writer.name("windSpeed")
    doubleAdapter.toJson(writer, value_.windSpeed)
    writer.name("windSpeedMax")
    doubleAdapter.toJson(writer, value_.windSpeedMax)
    writer.endObject()
  }

  /**
   * Returns the label shown when the adapter is printed, for example in logs or error messages.
   */
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("DaytimeForecast").append(')')
  }
}
