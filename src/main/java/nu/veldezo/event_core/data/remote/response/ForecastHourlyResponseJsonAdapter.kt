/*
 * Reads and writes the outermost hourly forecast object by handing its single "forecastHourly"
 * value to the ForecastHourlyData adapter. fromJson ignores every other key, and fails if that
 * value is JSON null or missing. toJson emits exactly that one key and throws on a null response.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ForecastHourlyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForecastHourlyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forecastHourly")
    /**
     * Asking Moshi for ForecastHourlyData resolves that type's own adapter, so parsing the nested
     * object, and its failures, happen there.
     */
    private val forecastHourlyDataAdapter: JsonAdapter<ForecastHourlyData> = moshi.adapter(
        ForecastHourlyData::class.java, emptySet(), "forecastHourly"
    )

    override fun fromJson(reader: JsonReader): ForecastHourlyResponse {
        reader.beginObject()
        var forecastHourly: ForecastHourlyData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors raised inside the nested adapter, such as a missing "hours",
                    // propagate out of this call unchanged.
                    forecastHourly = forecastHourlyDataAdapter.fromJson(reader)
                    if (forecastHourly == null) {
                        throw Util.unexpectedNull(
                            "forecastHourly", "forecastHourly", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys, including whole nested objects, are skipped so that the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this fails after the object has closed. Together with the
        // null check above, this means the result always holds a forecastHourly value.
        if (forecastHourly == null) {
            throw Util.missingProperty("forecastHourly", "forecastHourly", reader)
        }
        return ForecastHourlyResponse(forecastHourly)
    }

    override fun toJson(writer: JsonWriter, value_: ForecastHourlyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("forecastHourly")
        forecastHourlyDataAdapter.toJson(writer, value.forecastHourly)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ForecastHourlyResponse)"
}
