/*
 * Reads and writes WeatherAlertResponse as a JSON object with one required, non-null key,
 * weatherAlerts. The nested value is passed to a WeatherAlertData adapter that Moshi supplies at
 * construction, and unknown keys are skipped. Reading fails on a null or absent weatherAlerts, and
 * writing fails on a null response.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

class WeatherAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlertResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("weatherAlerts")

  /**
   * Looked up once here and reused for every response.
   */
  private val weatherAlertDataAdapter: JsonAdapter<WeatherAlertData> =
      moshi.adapter(WeatherAlertData::class.java, emptySet(), "weatherAlerts")

  override fun fromJson(reader: JsonReader): WeatherAlertResponse {
    var weatherAlerts: WeatherAlertData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated weatherAlerts key keeps the last value; an explicit null throws at once.
          weatherAlerts = weatherAlertDataAdapter.fromJson(reader) ?: throw
              unexpectedNull("weatherAlerts", "weatherAlerts", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object without weatherAlerts fails here, after the whole
    // object has been consumed.
    return WeatherAlertResponse(
        weatherAlerts = weatherAlerts ?: throw missingProperty("weatherAlerts", "weatherAlerts",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WeatherAlertResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weatherAlerts")
    weatherAlertDataAdapter.toJson(writer, value_.weatherAlerts)
    writer.endObject()
  }

  /**
   * The capacity 42 is 21 + 20 + 1, the exact length of the string built.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeatherAlertResponse").append(')')
    }
}
