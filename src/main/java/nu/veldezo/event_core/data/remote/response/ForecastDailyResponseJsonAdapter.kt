/*
 * Reads and writes the envelope {"forecastDaily": {...}}, passing the inner object to a
 * ForecastDailyData adapter that Moshi resolves when this adapter is constructed. Parsing follows
 * the same steps as the other envelope adapters: match the name, read the value, skip unknown
 * keys, then require the key once the object closes.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util as AdapterFactories

class ForecastDailyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForecastDailyResponse>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("forecastDaily")

  /**
   * Looking the adapter up through Moshi lets whichever adapter Moshi has for ForecastDailyData,
   * including a custom registered one, handle the nested object.
   */
  private val forecastDailyDataAdapter: JsonAdapter<ForecastDailyData> =
      moshi.adapter(ForecastDailyData::class.java, emptySet(), "forecastDaily")

  public override fun fromJson(reader: JsonReader): ForecastDailyResponse {
    var forecastDaily: ForecastDailyData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          forecastDaily = forecastDailyDataAdapter.fromJson(reader)
          // Fails here for an explicit "forecastDaily": null, before the rest of the object is
          // read.
          if (forecastDaily == null) {
            throw AdapterFactories.unexpectedNull("forecastDaily", "forecastDaily", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (forecastDaily == null) {
      throw AdapterFactories.missingProperty("forecastDaily", "forecastDaily", reader)
    }
    return ForecastDailyResponse(
        forecastDaily = forecastDaily
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForecastDailyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forecastDaily")
    forecastDailyDataAdapter.toJson(writer, value_.forecastDaily)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ForecastDailyResponse").append(')')
  }
}
