/*
 * Maps the object {"days": [...]} to ForecastDailyData, passing the array to a List<ForecastDay>
 * adapter built once from Moshi. fromJson ignores unknown keys and fails if days is null or
 * absent. toJson writes only the days key.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types as TypeHelpers
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.internal.Util as AdapterFactories

class ForecastDailyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForecastDailyData>() {
  private val options: JsonReaderOptions = JsonReaderOptions.of("days")

  /**
   * newParameterizedType builds List<ForecastDay> as a runtime Type. Moshi needs that to pick a
   * list adapter whose elements go through the ForecastDay adapter; asking with List::class.java
   * alone would lose the element type.
   */
  private val listOfForecastDayAdapter: JsonAdapter<List<ForecastDay>> = moshi.adapter(TypeHelpers.newParameterizedType(List::class.java, ForecastDay::class.java), emptySet(), "days")

  public override fun fromJson(reader: JsonReader): ForecastDailyData {
    var days: List<ForecastDay>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          days = listOfForecastDayAdapter.fromJson(reader)
          if (days == null) {
            throw AdapterFactories.unexpectedNull("days", "days", reader)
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
    // An empty JSON array passes this check; only a missing key fails here.
    if (days == null) {
      throw AdapterFactories.missingProperty("days", "days", reader)
    }
    return ForecastDailyData(
        days = days
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForecastDailyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    listOfForecastDayAdapter.toJson(writer, value_.days)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ForecastDailyData").append(')')
  }
}
