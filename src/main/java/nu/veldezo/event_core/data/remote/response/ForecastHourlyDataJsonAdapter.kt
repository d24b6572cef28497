/*
 * Reads and writes the object that holds the hourly readings, and hands the list under "hours" to
 * a Moshi list adapter for HourlyData. fromJson skips unknown keys and fails if "hours" is null or
 * absent; toJson always writes that single key and refuses a null value.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import nu.veldezo.event_core.data.model.HourlyData

@Suppress("unused")
class ForecastHourlyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForecastHourlyData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hours")
    /**
     * Types.newParameterizedType builds List<HourlyData>, so Moshi supplies a collection adapter
     * that reads each element with the HourlyData adapter. An empty JSON array gives an empty
     * list, not an error.
     */
    private val listHourlyDataAdapter: JsonAdapter<List<HourlyData>> = moshi.adapter(Types.newParameterizedType(List::class.java, HourlyData::class.java), emptySet(), "hours")

    override fun fromJson(reader: JsonReader): ForecastHourlyData {
        reader.beginObject()
        var hours: List<HourlyData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hours = listHourlyDataAdapter.fromJson(reader)
                    if (hours == null) {
                        throw Util.unexpectedNull("hours", "hours", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is left unconsumed, so both the name and its value must be
                    // skipped to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object has been consumed, and a missing "hours" key
        // fails here.
        if (hours == null) {
            throw Util.missingProperty("hours", "hours", reader)
        }
        return ForecastHourlyData(hours)
    }

    override fun toJson(writer: JsonWriter, value_: ForecastHourlyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = value_
        writer.beginObject()
        writer.name("hours")
        listHourlyDataAdapter.toJson(writer, value.hours)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ForecastHourlyData)"
}
