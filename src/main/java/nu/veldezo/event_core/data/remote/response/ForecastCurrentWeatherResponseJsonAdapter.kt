/*
 * Reads and writes the single-key envelope {"currentWeather": ...}, handing the nested value to a
 * CurrentWeatherData adapter obtained from Moshi at construction. fromJson skips any other keys,
 * rejects an explicit null at once and rejects a missing key after the object closes. toJson
 * writes the one key back.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util as AdapterFactories

class ForecastCurrentWeatherResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForecastCurrentWeatherResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("currentWeather")

  private val currentWeatherDataAdapter: JsonAdapter<CurrentWeatherData> =
      moshi.adapter(CurrentWeatherData::class.java, emptySet(), "currentWeather")

  /**
   * If currentWeather appears more than once, the last occurrence wins. The nested adapter fully
   * consumes its value before the loop reads the next name.
   */
  public override fun fromJson(reader: JsonReader): ForecastCurrentWeatherResponse {
    var currentWeather: CurrentWeatherData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentWeather = currentWeatherDataAdapter.fromJson(reader)
          if (currentWeather == null) {
            throw AdapterFactories.unexpectedNull("currentWeather", "currentWeather", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name in the reader, so the name is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (currentWeather == null) {
      throw AdapterFactories.missingProperty("currentWeather", "currentWeather", reader)
    }
    return ForecastCurrentWeatherResponse(
        currentWeather = currentWeather
    )
  }

  /**
   * Throws on a null value_; JsonAdapter.nullSafe() is the wrapper that turns null into JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ForecastCurrentWeatherResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentWeather")
    currentWeatherDataAdapter.toJson(writer, value_.currentWeather)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ForecastCurrentWeatherResponse").append(')')
  }
}
