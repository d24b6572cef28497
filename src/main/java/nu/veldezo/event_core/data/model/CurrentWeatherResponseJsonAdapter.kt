/*
 * Reads and writes CurrentWeatherResponse, whose only key is currentWeather, by handing that value
 * to the CurrentWeather adapter obtained from Moshi. Other top-level keys are skipped. A missing
 * or null currentWeather fails the decode, and so does any missing or null field inside the nested
 * object, since that adapter throws first.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentWeatherResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentWeatherResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("currentWeather")

  /**
   * Looked up through Moshi rather than constructed directly, so it resolves to whichever
   * CurrentWeather adapter the Moshi instance provides.
   */
  private val currentWeatherAdapter: JsonAdapter<CurrentWeather> = moshi.adapter(CurrentWeather::class.java, emptySet(), "currentWeather")

  override fun fromJson(reader: JsonReader): CurrentWeatherResponse {
    reader.beginObject()
    var currentWeather: CurrentWeather? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentWeather = currentWeatherAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentWeather", "currentWeather",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key's whole value, nested content included, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with currentWeather still null and throws
    // missingProperty.
    return CurrentWeatherResponse(
        currentWeather = currentWeather ?: throw Util.missingProperty("currentWeather",
            "currentWeather", reader)
    )
  }

  /**
   * Writes exactly one key, currentWeather, and a null response is refused unless the adapter is
   * wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CurrentWeatherResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentWeather")
    currentWeatherAdapter.toJson(writer, value.currentWeather)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CurrentWeatherResponse)"
}
