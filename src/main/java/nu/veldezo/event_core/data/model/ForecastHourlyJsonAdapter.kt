/*
 * Converts between JSON and ForecastHourly by reading the single camelCase key forecastHourly and
 * passing its value to Moshi's adapter for ForecastHourlyData. Other keys are skipped, and the
 * nested value must be present and non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ForecastHourlyJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastHourly>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "forecastHourly")

    /**
     * Resolved once from Moshi at construction, so nested parsing follows whatever adapter that
     * Moshi instance supplies for ForecastHourlyData.
     */
    private val forecastHourlyDataAdapter: JsonAdapter<ForecastHourlyData> =
            moshi.adapter(ForecastHourlyData::class.java, emptySet(), "forecastHourly")

    override fun toString(): String = "GeneratedJsonAdapter(ForecastHourly)"

    override fun fromJson(reader: JsonReader): ForecastHourly {
        var forecastHourly: ForecastHourlyData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> forecastHourly = forecastHourlyDataAdapter.fromJson(reader) ?:
                        throw unexpectedNull("forecastHourly", "forecastHourly", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value has already thrown inside the loop. An absent key throws missingProperty
        // here, so an empty object {} fails.
        return ForecastHourly(
                forecastHourly = forecastHourly ?: throw missingProperty("forecastHourly",
                "forecastHourly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastHourly?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forecastHourly")
        forecastHourlyDataAdapter.toJson(writer, value.forecastHourly)
        writer.endObject()
    }
}
