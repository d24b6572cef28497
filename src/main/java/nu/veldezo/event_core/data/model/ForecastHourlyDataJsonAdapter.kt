/*
 * Converts between JSON and ForecastHourlyData, where both hours and name are required. fromJson
 * collects each value into a nullable local while reading the keys and skips unknown ones. It
 * checks for absent keys only after endObject. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ForecastHourlyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastHourlyData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hours", "name")

    /**
     * Built from a parameterised List type so that the element adapter decodes each entry as
     * HourlyData.
     */
    private val hoursAdapter: JsonAdapter<List<HourlyData>> =
            moshi.adapter(newParameterizedType(List::class.java, HourlyData::class.java),
            emptySet(), "hours")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ForecastHourlyData)"

    override fun fromJson(reader: JsonReader): ForecastHourlyData {
        var hours: List<HourlyData>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once, before the rest of the object is
                // read.
                0 -> hours = hoursAdapter.fromJson(reader) ?: throw unexpectedNull("hours",
                        "hours", reader)

                1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws here. If both are missing, hours is checked first, so its name is
        // the one reported.
        return ForecastHourlyData(
                hours = hours ?: throw missingProperty("hours", "hours", reader),
                name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastHourlyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hours")
        hoursAdapter.toJson(writer, value.hours)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
