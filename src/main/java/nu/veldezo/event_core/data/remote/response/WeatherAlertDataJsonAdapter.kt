/*
 * Converts between a JSON object and WeatherAlertData, mapping the JSON key "alerts" to the
 * weatherAlerts list and "detailsUrl" to the string of the same name. The constructor gets both
 * value adapters once from the supplied Moshi, and fromJson and toJson pass each value through
 * them. Reading rejects a null or absent value for either key.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeatherAlertDataJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherAlertData>() {
    /**
     * The position in this list is the index selectName returns, so 0 stands for "alerts" and 1
     * for "detailsUrl" in the branches below.
     */
    private val fieldNamesOptions: JsonReader.Options = JsonReader.Options.of("alerts", "detailsUrl")

    private val weatherAlertsAdapter: JsonAdapter<List<WeatherAlert>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WeatherAlert::class.java),
            emptySet(), "weatherAlerts")

    private val detailsUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "detailsUrl")

    override fun toString(): String = "GeneratedJsonAdapter(WeatherAlertData)"

    override fun fromJson(reader: JsonReader): WeatherAlertData {
        reader.beginObject()
        var weatherAlertsValue: List<WeatherAlert>? = null
        var detailsUrlValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(fieldNamesOptions)) {
                0 -> {
                    // A JSON null fails at once, naming both the property and its JSON key; a
                    // repeated key overwrites the earlier value.
                    weatherAlertsValue = weatherAlertsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weatherAlerts", "alerts", reader)
                }
                1 -> {
                    detailsUrlValue = detailsUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("detailsUrl", "detailsUrl", reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after the object closes; for {} the weatherAlerts check
        // runs first, so the error names that property.
        return WeatherAlertData(
            weatherAlerts = weatherAlertsValue ?: throw Util.missingProperty("weatherAlerts", "alerts", reader),
            detailsUrl = detailsUrlValue ?: throw Util.missingProperty("detailsUrl", "detailsUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WeatherAlertData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alerts")
        weatherAlertsAdapter.toJson(writer, value_.weatherAlerts)
        writer.name("detailsUrl")
        detailsUrlAdapter.toJson(writer, value_.detailsUrl)
        writer.endObject()
    }
}
